/*
 * Renders the day row of a ticket's options: a fixed title and a button whose text comes from the
 * State. A loading state shows the loading text, a present date shows it formatted, and an empty
 * state shows the choose prompt. format is shared with the other code in this package.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The day a day ticket is valid on.
 */
public class TicketTagDayRenderer extends Renderer<State<Date>> {

    /**
     * These are bound in inflate, so render must not run before inflate has.
     */
    TextView title;
    TextView button;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_button, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(State<Date> state) {
        title.setText(R.string.ticket_day);
        // Loading is checked first, so a loading state shows the loading text even if it already
        // carries a date.
        button.setText(state.isLoading() ? button.getContext().getString(R.string.title_loading)
                : state.data().map(value -> format(value)).or(button.getContext().getString(R.string.ticket_choose)));
    }

    /**
     * The day as the rows show it, e.g. "Di., 17.12.2026".
     */
    static String format(Date day) {
        // EE gives the German weekday abbreviation. The Berlin zone keeps the shown day
        // independent of the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("EE, dd.MM.yyyy", Locale.GERMANY);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        return format.format(day);
    }
}
