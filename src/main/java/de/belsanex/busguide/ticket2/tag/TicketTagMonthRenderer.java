/*
 * Row for choosing the month of a monthly ticket from three radio buttons: this month, the next
 * and the one after, all counted in Berlin time. render labels each button with its month in
 * German and checks the one whose label equals the chosen date's label. The click handlers report
 * a freshly computed month to the listener.
 */
package de.belsanex.busguide.ticket2.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.renderer.Renderer;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The month of a monthly ticket: this, the next or the one after, the chosen one checked.
 */
public class TicketTagMonthRenderer extends Renderer<State<Date>> {

    TextView title;
    RadioButton currentMonthButton;
    RadioButton nextMonthButton;
    RadioButton afterNextMonthButton;

    private final TicketTagListener listener;

    public TicketTagMonthRenderer(TicketTagListener listener) {
        this.listener = listener;
    }

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_item_ticket_tag_month, parent, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void render(State<Date> state) {
        title.setText(R.string.ticket_month);
        // Full German month name and year, formatted in Berlin time, so the labels do not shift
        // with the device's time zone.
        SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy", Locale.GERMANY);
        format.setTimeZone(TimeZone.getTimeZone("Europe/Berlin"));
        RadioButton[] buttons = {currentMonthButton, nextMonthButton, afterNextMonthButton};
        // With no chosen date the text is empty, which no month label equals, so no button is
        // checked.
        String chosen = state.data().map(format::format).or("");
        // The months are computed again on each render, so the labels move on when the month
        // changes.
        for (int i = 0; i < buttons.length; i++) {
            String month = format.format(month(i));
            buttons[i].setText(month);
            // Matching is by label, so any date inside the same Berlin month checks that button.
            buttons[i].setChecked(month.equals(chosen));
        }
    }

    /**
     * Each handler reports the month computed at tap time, not the date that was on screen.
     */
    void onCurrentMonthClicked() {
        listener.onMonthClick(month(0));
    }

    void onNextMonthClicked() {
        listener.onMonthClick(month(1));
    }

    void onAfterNextMonthClicked() {
        listener.onMonthClick(month(2));
    }

    /**
     * The first day of the month so many months from now, at noon (Berlin time).
     */
    private static Date month(int ahead) {
        // Counts in Berlin time from DateUtils.now(). The day is set to the 1st before the months
        // are added, so ahead = 2 always gives a date two calendar months on.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"), Locale.GERMANY);
        calendar.setTime(DateUtils.now());
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.add(Calendar.MONTH, ahead);
        return calendar.getTime();
    }
}
