/*
 * Row for the second zone of a ticket: it shows a loading text, the chosen zone's name or a prompt
 * to choose, and a tap asks the listener for the zone list.
 */
package de.belsanex.busguide.ticket2.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifZone;

/**
 * The second zone of a ticket between two zones: shows it, and opens the zone list.
 */
public class TicketTagSecondZoneRenderer extends Renderer<State<TarifZone>> {

    TextView title;
    TextView button;

    private final TicketTagListener listener;

    public TicketTagSecondZoneRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_button, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(State<TarifZone> state) {
        title.setText(R.string.ticket_second_zone);
        // Loading wins over data; with neither, the button shows the prompt to choose.
        button.setText(state.isLoading() ? button.getContext().getString(R.string.title_loading)
                : state.data().map(value -> value.name()).or(button.getContext().getString(R.string.ticket_choose)));
    }

    void onButtonClicked() {
        // true marks the pick as the second zone; TicketTagList passes it on to the zone list as
        // its argument.
        listener.onZoneClick(true);
    }
}
