/*
 * Serves one pager page per route and remembers the page fragments it creates, so that a page
 * change can reach the others. getCount follows the route list. getItem makes a fragment for the
 * position and records it by position. onPageSelected calls onSelected on the recorded fragments
 * other than the one at the new position.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.routeselection.model.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Starts empty, so the pager shows no pages until setRoutes is called.
     */
    private List<Route> routes = new ArrayList<>();
    private TabFragmentContainer container;
    private HashMap<Integer, MapViewPagerListFragment> map = new HashMap<>();

    public MapViewPagerAdapter(TabFragmentContainer container, FragmentManager mFragmentManager) {
        super(mFragmentManager);
        this.container = container;
    }

    @Override
    public int getCount() {
        return routes.size();
    }

    @Override
    public Fragment getItem(int position) {
        MapViewPagerListFragment fragment = MapViewPagerListFragment.newInstance(position);
        fragment.setTabFragmentContainer(container);
        // A later getItem for the same position replaces the entry, so the map keeps the newest
        // fragment per position.
        map.put(position, fragment);
        return fragment;
    }

    public void onPageSelected(int position) {
        for (Map.Entry<Integer, MapViewPagerListFragment> entry : map.entrySet()) {
            if (entry.getKey() == position) {
                continue;
            }
            MapViewPagerListFragment holder = entry.getValue();
            if (holder == null) {
                return;
            }
            holder.onSelected();
        }
    }


    /**
     * notifyDataSetChanged makes the pager reread getCount after the list reference is replaced.
     */
    public void setRoutes(List<Route> routes) {
        this.routes = routes;
        notifyDataSetChanged();
    }
}
