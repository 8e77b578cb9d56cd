package de.belsanex.busguide.ticket2.tag;

import android.os.Bundle;

import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.config.Constant;

/**
 * Opens the journey planner's station choice in its ticket mode (argument USE_TAF_TICKET names the
 * slot), whose search keeps the argument: the stop picked there goes through StationPresenter into
 * the station store, and two steps back the ticket's options take it when they show again. The
 * search is named, not linked, because it is built with the journey planner's screens.
 */
final class TicketStationSearch {

    static final String SEARCH = "de.belsanex.busguide.routeselection.search.SelectStationWithExpandFragment";

    private TicketStationSearch() {
    }

    static void open(TabFragment from, String key) {
        TabFragmentContainer container = from.getTabFragmentContainer();
        if (container == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString(Constant.USE_TAF_TICKET, key);
        try {
            container.openFragment(Class.forName(SEARCH).asSubclass(TabFragment.class), args);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("station search not built", e);
        }
    }
}
