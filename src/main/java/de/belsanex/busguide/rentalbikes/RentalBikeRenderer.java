/*
 * Draws one rental bike row. inflate creates the row view and binds its four child views. render
 * then fills in the title, availability text, distance and a fixed marker icon, and routes row
 * clicks to the listener.
 */
package de.belsanex.busguide.rentalbikes;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;
import de.belsanex.busguide.utils.DistanceUtil;

public class RentalBikeRenderer extends Renderer<RentalBike> {

    private final Listener listener;

    @BindView(R.id.icon)
    ImageView icon;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.subtitle)
    TextView subtitle;

    @BindView(R.id.distance)
    TextView distance;

    public RentalBikeRenderer(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, @Nullable ViewGroup container) {
        final View view = inflater.inflate(R.layout.list_item_rental_bikes, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(RentalBike data) {
        title.setText(data.name());
        // A null availability hides the subtitle. A count of 1 uses the singular string, and any
        // other count, 0 included, uses the formatted plural; for example, 4 gives the plural text
        // with 4.
        final Integer availability = data.available();
        if (availability == null) {
            subtitle.setVisibility(View.GONE);
        } else {
            subtitle.setVisibility(View.VISIBLE);
            final String text;
            if (availability == 1) {
                text = getView().getResources().getString(R.string.availability_bike);
            } else {
                text = getView().getResources().getString(R.string.availability_bikes, availability);
            }
            subtitle.setText(text);
        }

        distance.setVisibility(View.VISIBLE);
        distance.setText(DistanceUtil.getFormat(data.distance()));

        icon.setImageResource(R.drawable.marker_metropolrad_ruhr);

        // The click listener is replaced on every render, so a reused row reports the bike it last
        // showed.
        getView().setOnClickListener(v -> listener.onClick(data));
    }

    public interface Listener {

        void onClick(RentalBike bike);
    }
}
