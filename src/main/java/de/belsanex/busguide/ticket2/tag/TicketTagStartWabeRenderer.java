/*
 * Row for a ticket's start wabe, given by a stop in it: it shows a loading text, the stop and its
 * wabe, or a prompt to choose. A tap asks the listener for the station search under the START_WABE
 * key.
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
import de.belsanex.lib.newticket.domain.models.TarifStation;

/**
 * The start wabe of a ticket, given by a stop in it: shows it, and opens the station search for another.
 */
public class TicketTagStartWabeRenderer extends Renderer<State<TarifStation>> {

    TextView title;
    TextView button;

    private final TicketTagListener listener;

    public TicketTagStartWabeRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_button, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(State<TarifStation> state) {
        title.setText(R.string.ticket_start_wabe);
        // The label is the stop's full name followed by its wabe in parentheses, as in "Name
        // (wabe)"; loading wins over data, and with no stop the prompt shows.
        button.setText(state.isLoading() ? button.getContext().getString(R.string.title_loading)
                : state.data().map(value -> value.fullName() + " (" + value.wabe() + ")").or(button.getContext().getString(R.string.ticket_choose)));
    }

    void onButtonClicked() {
        // START_WABE sends the pick to the start wabe slot, not to the start stop.
        listener.onStationClick("START_WABE");
    }
}
