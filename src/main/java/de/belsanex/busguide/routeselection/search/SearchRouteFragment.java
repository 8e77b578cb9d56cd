/*
 * Hosts the route search screen. It inflates the layout and gets its fields injected from the
 * activity's view-scoped component. It then gives SearchRouteView a SearchRouteViewListener as its
 * delegate and adds a toolbar settings button that opens RideSettingActivity for a result. If that
 * activity returns the MRR registration result and the host is MainActivity, the rental bike view
 * is shown.
 */
package de.belsanex.busguide.routeselection.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.setting.ride.RideSettingActivity;

public class SearchRouteFragment extends TabFragment {
  @Inject StationRepository stationRepository;
  @Inject FabricPresenter fabric;
  @Inject RouteRepository routeRepository;

  @Override public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_search_route, container, false);
  }

  @Override public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The cast assumes the host is a BaseActivity. Injection has to come first, because fabric and
    // both repositories are used right after it.
    BaseActivity activity = (BaseActivity) getActivity();
    activity.activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);
    fabric.logRoute();

    SearchRouteView.SearchRouteViewDelegate delegate =
        new SearchRouteViewListener(this, stationRepository, routeRepository);
    SearchRouteView searchRouteView = view.findViewById(R.id.search_route_view);
    searchRouteView.setViewDelegate(delegate);
    AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
    // Request code 324 used here must match the check in onActivityResult.
    toolbar.showImageActionButton(R.drawable.ic_settings_white_24dp, "Fahreinstellungen",
        view1 -> startActivityForResult(new Intent(getActivity(), RideSettingActivity.class), 324));
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Both the request code and the result code must match; any other result from the settings
    // screen is ignored.
    if (324 == requestCode
        && RideSettingActivity.RESULT_MRR_REGISTRATION == resultCode) {
      // Only a MainActivity host can show the rental bike view; with any other host the result has
      // no effect.
      if (getActivity() != null && getActivity() instanceof MainActivity) {
        ((MainActivity) getActivity()).showMrrRentalBikeView();
      }
    }
  }
}
