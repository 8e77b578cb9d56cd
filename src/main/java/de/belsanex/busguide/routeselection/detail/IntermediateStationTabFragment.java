/*
 * Shows a toolbar above a two-page ViewPager that is linked to tabs: page 0 is a station list and
 * page 1 is a map. onViewCreated binds the views, then builds the pager adapter on the child
 * fragment manager and ties the pager and the TabLayout together. Both pages receive this
 * fragment's arguments and its tab container. The START_ROUTE flag in those arguments decides
 * which list fragment class page 0 gets.
 */
package de.belsanex.busguide.routeselection.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.navigation.IntermediateStationRouteListFragment;

public class IntermediateStationTabFragment extends TabFragment {

    /**
     * Argument key read in getItem. True selects IntermediateStationRouteListFragment for the list
     * page; false or a missing key selects the plain IntermediateStationListFragment.
     */
    public static final String START_ROUTE = "START_ROUTE";

    /**
     * The toolbar id comes from the de.ivanto.bogestra resource class, unlike the other two ids,
     * which use this module's R.
     */
    @BindView(de.ivanto.bogestra.R.id.toolbar)
    AppToolbar toolbar;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intermediate_station_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must happen before the toolbar, pager and tab layout are used below, because
        // these fields stay null until then.
        ButterKnife.bind(this, view);

        toolbar.setBackButton(getOnBackClickListener());

        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        IntermediateStationTabAdapter adapter = new IntermediateStationTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    class IntermediateStationTabAdapter extends FragmentPagerAdapter {

        public IntermediateStationTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Any position other than 0 yields the map page. getCount limits positions to 0 and 1.
            if (position == 0) {
                IntermediateStationListFragment listFragment;
                boolean isStartRoute = getArguments().getBoolean(START_ROUTE);
                if (isStartRoute) {
                    listFragment = new IntermediateStationRouteListFragment();
                } else {
                    listFragment = new IntermediateStationListFragment();
                }
                // The list page shares this fragment's tab container, and the map page below does
                // the same.
                listFragment.setTabFragmentContainer(getTabFragmentContainer());
                Bundle bundle = getArguments();
                bundle.putBoolean("TAG_HIDE_TOOLBAR", true);
                listFragment.setArguments(bundle);
                return listFragment;
            } else {
                IntermediateStationMapFragment mapFragment = new IntermediateStationMapFragment();
                mapFragment.setTabFragmentContainer(getTabFragmentContainer());
                mapFragment.setArguments(getArguments());
                return mapFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // The titles follow the same split as getItem: position 0 is the list and every
                // other position is the map.
                return getString(R.string.title_list);
            } else {
                return getString(R.string.title_map);
            }
        }

        @Override
        public int getCount() {
            // The count is fixed at two pages, list and map, matching the two titles.
            return 2;
        }
    }
}
