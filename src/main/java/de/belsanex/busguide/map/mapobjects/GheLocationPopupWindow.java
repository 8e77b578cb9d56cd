/*
 * Shows the events of a map object's location in a centred popup, with a title, an address line,
 * an event list and buttons that use the place as start, intermediate stop or destination of a
 * trip. The constructor inflates the layout and calls init. init sizes the window and wires the
 * close button; when the map object carries a location, it also fills the views and hooks the
 * three trip buttons to an ActionSheetClickListener built from a custom Station. show displays the
 * window and, once layout has run, reports the content view's measured height to the caller.
 */
package de.belsanex.busguide.map.mapobjects;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import java.util.Locale;

public class GheLocationPopupWindow extends PopupWindow {

    private MapObject mapObject;
    private MapFragment mapFragment;
    private TripPresenter tripPresenter;

    public GheLocationPopupWindow(Context context, MapObject mapObject, MapFragment mapFragment, TripPresenter tripPresenter) {
        // Inflated with no parent, using WRAP_CONTENT for both sizes and focusable set to true;
        // init then replaces the height.
        super(LayoutInflater.from(context).inflate(R.layout.layout_info_window_ghelocation, null), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mapObject = mapObject;
        this.mapFragment = mapFragment;
        this.tripPresenter = tripPresenter;
        // init reads the three fields, so it must run after they are assigned.
        init();
    }

    private void init() {
        View v = getContentView();
        // Integer division runs before the multiplication, so a 1920-pixel screen gives 1920 / 3 *
        // 2 = 1280, and a 1000-pixel screen gives 333 * 2 = 666 rather than 667.
        setHeight(v.getResources().getDisplayMetrics().heightPixels / 3 * 2);
        setBackgroundDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.infowindow_background));
        setOutsideTouchable(true);

        TextView title = v.findViewById(android.support.v4.R.id.title);
        TextView subtitle = v.findViewById(de.ivanto.bogestra.R.id.subtitle);
        RecyclerView list = v.findViewById(de.ivanto.bogestra.R.id.list);

        // Wired before the location check, so the close button works even when there is no
        // location to show.
        v.findViewById(R.id.close).setOnClickListener(view -> dismiss());

        list.setLayoutManager(new LinearLayoutManager(v.getContext()));
        list.addItemDecoration(new DividerItemDecoration(v.getContext()));

        GheLocation location = mapObject.gheLocation();
        // Without a location the popup still opens, but the list has no adapter, the title and
        // subtitle stay unset, and the three trip buttons have no listeners.
        if (location == null) {
            return;
        }

        list.setAdapter(new GheEventAdapter(location.events(), mapFragment));

        title.setText(location.name());

        // Formats plz and ort, then strasse after a comma; any of these may be null, and
        // String.format prints a null as the text null.
        subtitle.setText(String.format(Locale.GERMANY, "%s %s, %s", location.plz(), location.ort(), location.strasse()));
        Station station = Station.createCustomStation(mapObject);
        // A single listener, built from a Station created from this map object, serves all three
        // trip buttons.
        ActionSheetClickListener actionSheetClickListener = new ActionSheetClickListener(mapFragment, tripPresenter, station);

        // Each trip button dismisses the popup first, then passes null and the chosen action's
        // string resource to the listener.
        v.findViewById(R.id.btn_start).setOnClickListener(view -> {
            dismiss();
            actionSheetClickListener.onOtherButtonClick(null, v.getResources().getString(R.string.action_sheet_select_as_start));
        });

        View btnIntermediate = v.findViewById(R.id.btn_intermediate);
        btnIntermediate.setVisibility(View.VISIBLE);
        btnIntermediate.setOnClickListener(view -> {
            dismiss();
            actionSheetClickListener.onOtherButtonClick(null, v.getResources().getString(R.string.action_sheet_select_as_intermediate));
        });

        v.findViewById(R.id.btn_destination).setOnClickListener(view -> {
            dismiss();
            actionSheetClickListener.onOtherButtonClick(null, v.getResources().getString(R.string.action_sheet_select_as_destination));
        });
    }

    public void show(View rootView, Listener listener) {
        // Centred on the screen with no offset. The content view's height is known only after the
        // next layout pass, which is why the global layout listener below is used.
        super.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        View popUpView = getContentView();
        if (popUpView == null) {
            return;
        }

        ViewTreeObserver vto = popUpView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the callback runs once even though global
                // layout events keep firing.
                popUpView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int popUpHeight = popUpView.getMeasuredHeight();

                listener.onGetViewHeight(popUpHeight);
            }
        });
    }


    /**
     * Callback through which show hands back the popup's measured height in pixels.
     */
    public interface Listener {
        void onGetViewHeight(int height);
    }
}
