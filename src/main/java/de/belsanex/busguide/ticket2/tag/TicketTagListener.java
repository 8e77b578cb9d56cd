package de.belsanex.busguide.ticket2.tag;

import java.util.Date;

/**
 * What the rows of a ticket's options report: a station, zone, start day or month to pick, or a
 * choice (region, persons, zone relation, booking period) tapped.
 */
public interface TicketTagListener {

    /**
     * key: START_STATION, START_WABE or DESTINATION_WABE, the slot of the station store the pick goes to.
     */
    void onStationClick(String key);

    void onZoneClick(boolean secondZone);

    void onStartDayClick();

    void onMonthClick(Date month);

    void onChoiceClick(Object choice);
}
