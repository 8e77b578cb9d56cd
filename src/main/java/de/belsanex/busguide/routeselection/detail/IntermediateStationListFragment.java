/*
 * Shows the stations of the current partial route as a list under a route header. onViewCreated
 * first injects the repository, then sets up the toolbar, reads the current partial route from the
 * repository, builds the header with link and warning callbacks, and finally fills the adapter.
 * The repository must not be read before the injection step.
 */
package de.belsanex.busguide.routeselection.detail;

import android.os.Bundle;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.SimpleListFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.detail.warning.PartialRouteWarningFragment;
import de.belsanex.busguide.routeselection.model.Link;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.utils.ChromeHelperKt;

import app.util.cache.CollectionUtils;

import java.util.List;

public class IntermediateStationListFragment extends SimpleListFragment<Station> {

    /**
     * Argument key read in onViewCreated; a true value hides the app toolbar.
     */
    public static final String TAG_HIDE_TOOLBAR = "TAG_HIDE_TOOLBAR";

    /**
     * Assigned by the generated members injector during onViewCreated and null before that call.
     */
    RouteDetailRepository repository;

    @Override
    protected AbstractBaseAdapter<Station> initAdapter() {
        return new IntermediateStationAdapter(getActivity());
    }

    /**
     * A null route leaves the adapter empty, but the adapter is still attached to the list.
     */
    protected void initRouteInfo(View view, PartialRoute partialRoute) {
        IntermediateStationAdapter adapter = (IntermediateStationAdapter) getListAdapter();
        if (partialRoute != null)
            adapter.init(partialRoute.getStations(), partialRoute.getType());

        setListAdapter(view);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        // Must run before repository.currentPartialRoute() below, which would otherwise
        // dereference null.
        baseActivity.activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);

        setToolbarTitle(view, getString(R.string.title_intermediate_station));
        disableDivider(view);

        // Requires an arguments bundle; without one this call throws.
        if (getArguments().getBoolean(TAG_HIDE_TOOLBAR)) {
            hideAppToolbar(view);
        }


        PartialRoute partialRoute = repository.currentPartialRoute();
        IntermediateStationListHeader headerView = new IntermediateStationListHeader(getActivity());
        headerView.setPartialRoute(partialRoute, new IntermediateStationListHeader.Listener() {
            @Override
            public void onLinkClicked(Link link) {
                ChromeHelperKt.openUrl(getContext(), link.getUrl());
            }

            @Override
            public void onOnWarningClick(List<de.belsanex.busguide.routeselection.model.PartialRoute> partialRoutes, String title) {
                // Warnings open only when the fragment sits inside a tab container; otherwise the
                // click does nothing.
                if (getTabFragmentContainer() != null) {
                    getTabFragmentContainer().openFragment(
                            PartialRouteWarningFragment.instance(partialRoutes, title));
                }
            }
        });
        // The header is added before initRouteInfo attaches the adapter.
        addHeaderView(view, headerView);
        initRouteInfo(view, partialRoute);

        setOnSimpleListItemClickListener(view, (station, position) -> {
            if (station != null) {
                // the result of this check is not used
                CollectionUtils.isNotEmpty(station.getAccessibilityPlatforms());
            }
        });
    }
}
