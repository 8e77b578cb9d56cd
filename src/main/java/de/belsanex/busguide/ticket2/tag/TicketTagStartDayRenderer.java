/*
 * Row for the start day of a ticket: it shows a loading text, the chosen day in the format of
 * TicketTagDayRenderer or a prompt to choose. A tap only reports to the listener.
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
import java.util.Date;

/**
 * The first day of a ticket valid for several days: shows it, and asks for another in a date dialog.
 */
public class TicketTagStartDayRenderer extends Renderer<State<Date>> {

    TextView title;
    TextView button;

    private final TicketTagListener listener;

    public TicketTagStartDayRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_button, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(State<Date> state) {
        title.setText(R.string.ticket_start_day);
        // Loading wins over data; with no day, the button shows the prompt to choose.
        button.setText(state.isLoading() ? button.getContext().getString(R.string.title_loading)
                : state.data().map(value -> TicketTagDayRenderer.format(value)).or(button.getContext().getString(R.string.ticket_choose)));
    }

    void onButtonClicked() {
        // TicketTagList passes this to the presenter, which decides whether to show the date
        // dialog.
        listener.onStartDayClick();
    }
}
