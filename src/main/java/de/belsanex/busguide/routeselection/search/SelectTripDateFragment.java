/*
 * Screen for picking a trip date and time and whether that time is a departure or an arrival.
 * onCreateView injects dependencies, logs the visit, seeds the date view and the departure/arrival
 * control from the current route request, and registers the fragment as the container's back
 * listener. The choice is committed only in onBackPressed, which is reached by both system back
 * and the toolbar back button: it builds a TripDate, passes it to the trip presenter and returns
 * to the main fragment. onDestroyView unregisters the listener and destroys the presenter.
 */
package de.belsanex.busguide.routeselection.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import info.hoang8f.android.segmented.SegmentedGroup;
import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.search.date.DateSelectionView;
import de.belsanex.busguide.routeselection.search.v3.TripPresenter;

import org.joda.time.DateTime;

/**
 * Fragment provides a method for users to select date and time for a trip.
 * Specifies if datetime is final destination (arrival) or departure.
 */
public class SelectTripDateFragment extends TabFragment implements BaseActivity.OnBackPressListener {

  private SegmentedGroup segmentedControl;
  private DateSelectionView dateView;

  FabricPresenter fabric;

  TripPresenter tripPresenter;

  RouteRepository routeRepository;

  @Override
  public boolean onBackPressed() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer != null) {
      int checkedRadioButtonId = segmentedControl.getCheckedRadioButtonId();
      // Converts the date view's selection to a Joda DateTime; any checked id other than
      // departureButton, including none, counts as arrival.
      DateTime selectedDate = new DateTime(dateView.selectedDate());
      TripDate tripDate = new TripDate(selectedDate,
          checkedRadioButtonId == R.id.departureButton ? TripDate.Type.Departure
              : TripDate.Type.Arrival);
      // The now flag is set separately because the TripDate constructor takes only the date and
      // the type.
      tripDate.setNow(dateView.getNow().get());
      tripPresenter.setTripDate(tripDate);
      tabFragmentContainer.backToMainFragment();
    }
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_select_date, container, false);
    ((BaseActivity) getActivity()).activityComponent()
        .viewComponent(new ViewModule(view))
        .inject(this);
    // Injection has already run at this point, so fabric and routeRepository are set before their
    // first use.
    fabric.logSelectTime();
    TripDate tripDate = routeRepository.getRouteRequest().tripDate();
    dateView = view.findViewById(R.id.dateSelectionView);
    // Without a stored trip date the date view keeps its own initial value.
    if (tripDate != null) {
      dateView.initDate(tripDate.getDateTime().toDate(), tripDate.isNow());
    }
    segmentedControl = view.findViewById(R.id.segmentedControl);
    // Departure is checked only for a stored departure date; a missing date or an arrival date
    // checks arrival.
    segmentedControl.check(tripDate != null && TripDate.Type.Departure.equals(tripDate.getType()) ? R.id.departureButton
        : R.id.arrivalButton);

    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer != null) {
      tabFragmentContainer.setOnBackPressListener(this);
    }
    AppToolbar toolbar = view.findViewById(de.ivanto.bogestra.R.id.toolbar);
    // The toolbar back arrow takes the same path as system back, so both commit the selection.
    toolbar.setBackButton(v -> onBackPressed());
    return view;
  }

  @Override
  public void onDestroyView() {
    TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
    if (tabFragmentContainer != null) {
      // Unregistered before the presenter is destroyed, so a later back press no longer reaches
      // this fragment.
      tabFragmentContainer.removeOnBackPressListener();
    }
    tripPresenter.destroy();
    super.onDestroyView();
  }
}
