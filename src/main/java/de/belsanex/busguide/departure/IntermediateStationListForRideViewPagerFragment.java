/*
 * Shows two swipeable tabs under one toolbar. Page 0 is IntermediateStationListForRideFragment and
 * page 1 is IntermediateStationMapFragment. Each page is built by RideTabAdapter from a copy of
 * this fragment's arguments, with a flag that hides the page's own toolbar. Each page gets this
 * fragment's tab container, so what it opens lands in the same tab. The toolbar's back button uses
 * the listener from TabFragment.
 */
package de.belsanex.busguide.departure;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.routeselection.detail.IntermediateStationMapFragment;

/**
 * The stops of the trip being ridden (the route detail's current leg) in two tabs: the list, where
 * a stop can be chosen to be guided to, and the map.
 */
public class IntermediateStationListForRideViewPagerFragment extends TabFragment {

    /**
     * Bound by ButterKnife.bind in onViewCreated; null before that.
     */
    AppToolbar toolbar;
    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_intermediate_station_for_ride, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The base class is set up first, before the toolbar asks it for the back click listener.
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        toolbar.setTitle(getString(R.string.title_intermediate_station_for_ride));
        toolbar.hideBrandingLogo();
        toolbar.setBackButton(getOnBackClickListener());

        // The child fragment manager makes the pages belong to this fragment, so they are removed
        // together with it.
        viewPager.setAdapter(new RideTabAdapter(getChildFragmentManager()));
        // Keeps the tab indicator in step with pages changed by swiping.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setupWithViewPager(viewPager);
    }

    class RideTabAdapter extends FragmentPagerAdapter {

        RideTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pages have their own toolbar hidden under this one's.
            Bundle bundle = getArguments() != null ? new Bundle(getArguments()) : new Bundle();
            // Added to the copied bundle only, so this fragment's own arguments keep their values.
            bundle.putBoolean("TAG_HIDE_TOOLBAR", true);
            // Any position other than 0 gives the map; getCount limits positions to 0 and 1.
            TabFragment page = position == 0 ? new IntermediateStationListForRideFragment() : new IntermediateStationMapFragment();
            // Set before the page is returned, so the page can open fragments in the same tab
            // container as this one.
            page.setTabFragmentContainer(getTabFragmentContainer());
            page.setArguments(bundle);
            return page;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.ride_tab_stops : R.string.title_map);
        }

        @Override
        public int getCount() {
            // Must agree with getItem and getPageTitle, which both split on position 0 versus any
            // other.
            return 2;
        }
    }
}
