/*
 * Turns navigation ids into TabConfiguration entries and splits them between the bottom bar and
 * the more list. The bottom list holds the ids chosen in TabSettingRepository, with the start tab
 * put in front if missing, and the more entry last when the feature enables it. The more list
 * holds every id of allNavigationTabs that is not in the bottom list. Both lists read the settings
 * repository on each call. Every id passes through configuration, which throws on an id it does
 * not know.
 */
package de.belsanex.busguide.core.appnavigation;

import de.belsanex.busguide.Features;
import de.belsanex.busguide.R;
import de.belsanex.busguide.bikebox.RadboxActivity;
import de.belsanex.busguide.currentinfo.CurrentInfoFragment;
import de.belsanex.busguide.feedback.FeedbackFragment;
import de.belsanex.busguide.imprint.ImprintEtsFragment;
import de.belsanex.busguide.map.MapFragment;
import de.belsanex.busguide.netplan.LinePlanFragment;
import de.belsanex.busguide.setting.SettingsFragment;
import de.belsanex.busguide.setting.app.tab.TabSettingRepository;
import de.belsanex.busguide.ticket2.user.TicketDashboardFragment;
import de.belsanex.busguide.tierscooter.TierScooterVoucherFragment;
import de.belsanex.busguide.tutorial.MaterialTutorialActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The app's navigation entries from Features.CORE: the start tab and the bottom tabs the user chose
 * (the default ones until then) in the bar, then the "more" tab, which lists every other entry.
 */
public class TabRepository {

    /**
     * Id of the entry that opens the list of the remaining entries; it is also a case label in
     * configuration.
     */
    static final String MORE = "more";

    private final TabSettingRepository tabSettingRepository;

    /**
     * Built by the javax.inject injector with the settings repository that stores the user's
     * choice of tabs.
     */
    @Inject
    public TabRepository(TabSettingRepository tabSettingRepository) {
        this.tabSettingRepository = tabSettingRepository;
    }

    public TabConfiguration startTab() {
        // Throws IllegalArgumentException if the configured start id has no case in configuration.
        return configuration(Features.CORE.defaultFirstTab);
    }

    /**
     * The start tab comes first when it is not one of the default bottom tabs.
     */
    public List<TabConfiguration> bottomTabs() {
        List<TabConfiguration> tabs = new ArrayList<>();
        for (String id : bottomTabIds()) {
            tabs.add(configuration(id));
        }
        // The more entry is appended after the user's tabs, so when shown it is the last tab.
        if (Features.CORE.showMoreTab) {
            tabs.add(configuration(MORE));
        }
        return tabs;
    }

    public List<TabConfiguration> moreInfoTabs() {
        List<String> bottom = bottomTabIds();
        List<TabConfiguration> tabs = new ArrayList<>();
        // Keeps the order of allNavigationTabs; the start tab never appears here, because
        // bottomTabIds always contains it.
        for (String id : Features.CORE.allNavigationTabs) {
            if (!bottom.contains(id)) {
                tabs.add(configuration(id));
            }
        }
        return tabs;
    }

    private List<String> bottomTabIds() {
        // The returned list must accept an add at index 0, since the start tab may be inserted
        // into it.
        List<String> ids = tabSettingRepository.chosenTabIds();
        // Example: chosen [ticket, map] with start route gives [route, ticket, map]; chosen [map,
        // route] stays as it is.
        if (!ids.contains(Features.CORE.defaultFirstTab)) {
            ids.add(0, Features.CORE.defaultFirstTab);
        }
        return ids;
    }

    public TabConfiguration configuration(String id) {
        // A null id throws NullPointerException from the string switch; an unknown one reaches the
        // default case.
        switch (id) {
            case "route":
                // The route, departure and rental bike screens come from TabProvider, which fixes
                // the variant this build uses.
                return fragment(id, R.string.tab_route, R.drawable.ic_tab_route, R.string.title_route, TabProviderKt.getSearchRouteFragment());
            case "ticket":
                return fragment(id, R.string.tab_ticket, R.drawable.ic_tab_ticket, R.string.title_ticket, TicketDashboardFragment.class);
            case "current_info":
                return fragment(id, R.string.tab_current_info, R.drawable.ic_tab_current_info, R.string.title_current_info, CurrentInfoFragment.class);
            case "departure":
                return fragment(id, R.string.tab_departure, R.drawable.ic_tab_departure, R.string.title_departure, TabProviderKt.getDepartureFragment());
            case "rental_bike":
                return fragment(id, R.string.tab_rental_bike, R.drawable.ic_tab_rental_bike, R.string.title_rental_bike, TabProviderKt.getBikeStationFragment());
            case "bike_box":
                // bike_box and tutorial open an activity rather than a tab fragment.
                return activity(id, R.string.tab_bike_box, R.drawable.ic_tab_bike_box, R.string.title_bike_box, RadboxActivity.class);
            case "escooter":
                return fragment(id, R.string.tab_escooter, R.drawable.ic_tab_escooter, R.string.title_escooter, TierScooterVoucherFragment.class);
            case "netPlan":
                return fragment(id, R.string.tab_net_plan, R.drawable.ic_tab_net_plan, R.string.title_net_plan, LinePlanFragment.class);
            case "map":
                return fragment(id, R.string.tab_map, R.drawable.ic_tab_map, R.string.title_map, MapFragment.class);
            case "feedback":
                return fragment(id, R.string.tab_feedback, R.drawable.ic_tab_feedback, R.string.title_feedback, FeedbackFragment.class);
            case "settings":
                return fragment(id, R.string.tab_settings, R.drawable.ic_tab_settings, R.string.title_settings, SettingsFragment.class);
            case "tutorial":
                return activity(id, R.string.tab_tutorial, R.drawable.ic_tab_tutorial, R.string.title_tutorial, MaterialTutorialActivity.class);
            case "imprint_agb_privacy_policy":
                return fragment(id, R.string.tab_imprint, R.drawable.ic_tab_imprint, R.string.title_imprint, ImprintEtsFragment.class);
            case MORE:
                // The more entry uses its tab title both in the bar and as its list title.
                return fragment(id, R.string.tab_more, R.drawable.ic_tab_more, R.string.tab_more, MoreInfoFragment.class);
            default:
                throw new IllegalArgumentException("Unknown navigation tab " + id);
        }
    }

    private static TabConfiguration fragment(String id, int tabTitleId, int drawableId, int titleId, Class<?> fragment) {
        // One drawable serves as both the tab icon and the list icon; fragment and activity differ
        // only in the Type they set.
        return new TabConfiguration(id, tabTitleId, drawableId, titleId, drawableId, fragment, TabConfiguration.Type.Fragment);
    }

    private static TabConfiguration activity(String id, int tabTitleId, int drawableId, int titleId, Class<?> activity) {
        return new TabConfiguration(id, tabTitleId, drawableId, titleId, drawableId, activity, TabConfiguration.Type.Activity);
    }
}
