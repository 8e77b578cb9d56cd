/*
 * Keeps a horizontal row of tab views and a list of the same tabs in the same order, and shows the
 * fragment container of the selected tab inside the activity's tab content view. Adding,
 * reordering and removing a tab change both the list and the child views. Selecting goes through
 * onClick, which hides the previous container, shows or adds the new one and then notifies the
 * tab's listener. The bar's context must be a FragmentActivity, since its fragment manager runs
 * every transaction here.
 */
package de.belsanex.busguide.core.appnavigation;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.belsanex.busguide.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The bottom bar of the main screen. Clicking a tab selects it and shows its fragment stack in the
 * activity's tab content; the other tabs' stacks are kept, hidden.
 */
public class NavigationBar extends LinearLayout {
    /**
     * Holds the same tabs in the same order as the child views; getTab searches it, and its first
     * entry is the fallback selection.
     */
    private final List<NavigationTab> tabs = new ArrayList<>();
    /**
     * Null before the first selection and after the selected tab is removed; onClick uses it to
     * decide which container to hide.
     */
    private NavigationTab selectedTab;

    public NavigationBar(Context context) {
        super(context);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addTab(NavigationTab tab) {
        // A tap routes into onClick, so a tap and setTab select a tab the same way.
        tab.setOnClickListener(v -> onClick(tab));
        tabs.add(tab);
        // Zero width with weight 1 gives each tab an equal share of the bar's width.
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    public void addTab(TabConfiguration configuration, NavigationTabListener.OnNavigationTabClickListener listener) {
        // The title is resolved from its string resource here, while the icon is passed on as a
        // resource id.
        addTab(new NavigationTab(getContext(), configuration.getId(), getContext().getString(configuration.getTabTitleId()),
                configuration.getTabDrawableId(), configuration.getConfigClass(), listener));
    }

    /**
     * Shows the tabs in the order of the given configurations; tabs not listed keep their place
     * behind them.
     */
    public void moveTab(List<TabConfiguration> configurations) {
        // Walking backwards and moving each found tab to the front leaves them in list order: tabs
        // [A,B,C,D] with configurations [C,A] become [A,B,C,D], then [C,A,B,D]. Ids with no tab
        // are skipped.
        for (int i = configurations.size() - 1; i >= 0; i--) {
            NavigationTab tab = getTab(configurations.get(i).getId());
            if (tab != null) {
                tabs.remove(tab);
                tabs.add(0, tab);
                removeView(tab);
                addView(tab, 0);
            }
        }
    }

    public void deleteTab(TabConfiguration configuration) {
        NavigationTab tab = getTab(configuration.getId());
        if (tab != null) {
            removeTab(tab);
        }
    }

    private void removeTab(NavigationTab tab) {
        tabs.remove(tab);
        removeView(tab);
        TabFragmentContainer container = tab.getTabFragmentContainer();
        // Only a container that went into the fragment manager is removed; commitNow finishes
        // before the selection below may add another container.
        if (container.isAdded()) {
            fragmentManager().beginTransaction().remove(container).commitNow();
        }
        // Removing the selected tab moves the selection to the first remaining tab, or leaves none
        // when the bar is empty.
        if (tab.equals(selectedTab)) {
            selectedTab = null;
            if (!tabs.isEmpty()) {
                onClick(tabs.get(0));
            }
        }
    }

    public void resetTabs(List<TabConfiguration> configurations, NavigationTabListener.OnNavigationTabClickListener listener) {
        // Iterates a copy because removeTab takes each tab out of the list, which would make the
        // loop throw ConcurrentModificationException.
        for (NavigationTab tab : new ArrayList<>(tabs)) {
            removeTab(tab);
        }
        for (TabConfiguration configuration : configurations) {
            addTab(configuration, listener);
        }
        if (!tabs.isEmpty()) {
            onClick(tabs.get(0));
        }
    }

    public void setTab(String id) {
        NavigationTab tab = getTab(id);
        if (tab != null) {
            onClick(tab);
        }
    }

    /**
     * Selects the tab and shows its fragment stack, then tells the tab's listener.
     */
    public void onClick(NavigationTab tab) {
        if (tab == null) {
            return;
        }
        // Every tab, the clicked one included, is told which tab was clicked.
        for (NavigationTab other : tabs) {
            other.onClicked(tab);
        }
        TabFragmentContainer container = tab.getTabFragmentContainer();
        FragmentTransaction transaction = fragmentManager().beginTransaction();
        // Clicking the already selected tab hides nothing and shows its container again.
        if (selectedTab != null && !selectedTab.equals(tab)) {
            transaction.hide(selectedTab.getTabFragmentContainer());
        }
        if (container.isAdded()) {
            transaction.show(container);
        } else {
            // The first show of a container adds it with the tab id as its tag.
            transaction.add(R.id.tabContent, container, tab.getTabId());
        }
        // Runs at once, so isAdded is current for the next click, and does not throw if the
        // activity's state was already saved.
        transaction.commitNowAllowingStateLoss();
        selectedTab = tab;
        // The listener runs only after the container is shown and the selection is stored.
        tab.getTabListener().onClicked();
    }

    private FragmentManager fragmentManager() {
        // Throws ClassCastException if the bar sits in a context that is not a FragmentActivity.
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    private NavigationTab getTab(String id) {
        for (NavigationTab tab : tabs) {
            // Linear search: the first tab with an equal id wins, and null means the bar has no
            // such tab.
            if (tab.getTabId().equals(id)) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Each of these shortcuts returns null when the bar holds no tab with that fixed id.
     */
    public NavigationTab getRouteTab() {
        return getTab("route");
    }

    public NavigationTab getTicketTab() {
        return getTab("ticket");
    }

    public NavigationTab getDepartureTab() {
        return getTab("departure");
    }

    public NavigationTab getMapTab() {
        return getTab("map");
    }

    public NavigationTab getRentalBikesTab() {
        return getTab("rental_bike");
    }

    public NavigationTab getBusRadarTab() {
        return getTab("bus_radar");
    }

    public NavigationTab getDisruptionTab() {
        return getTab("disruption");
    }

    public NavigationTab getReportTab() {
        return getTab("report");
    }

    public NavigationTab getMoreTab() {
        return getTab("more");
    }
}
