/*
 * Hosts the route search tab. It builds the outer SearchRouteAdapter, acts as that adapter's
 * Listener and serves as the view of a TripPresenter. User actions go to the presenter, and the
 * presenter pushes station, date, dwell time and trip data back through show* methods that update
 * the adapter or open notice dialogs. onViewCreated must inject and bind views before it touches
 * presenter, fabric, toolbar or list. Station selection and the route list open as fragments in
 * the tab container, and ride settings open as an activity.
 */
package de.belsanex.busguide.routeselection.search.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.magiepooh.recycleritemdecoration.VerticalItemDecoration;
import com.github.magiepooh.recycleritemdecoration.ItemDecorations;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.MainActivity;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.fabric.FabricPresenter;
import de.belsanex.busguide.routeselection.list.RouteListFragment;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.Trip;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.search.SelectStationWithExpandFragment;
import de.belsanex.busguide.setting.ride.RideSettingActivity;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

import solid.optional.Optional;

public class SearchRouteFragmentV3 extends TabFragment implements SearchRouteAdapter.Listener, TripPresenter.View, TripDateDialog.Listener {

    @Inject
    TripPresenter presenter;

    @Inject
    FabricPresenter fabric;

    @BindView(R.id.recycler_view)
    RecyclerView list;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    private Unbinder unbinder;
    /**
     * Created once per fragment instance, so the same adapter and its state are reattached if the
     * view is recreated.
     */
    private SearchRouteAdapter adapter = new SearchRouteAdapter();

    /**
     * Opens the station picker with SET_START_STATION true for departure and false for
     * destination. Returns without action when no tab container is available.
     */
    private void selectStation(boolean setStart) {
        TabFragmentContainer fragmentContainer = getTabFragmentContainer();
        if (fragmentContainer == null) return;
        Bundle args = new Bundle();
        args.putBoolean("SET_START_STATION", setStart);
        fragmentContainer.openFragment(SelectStationWithExpandFragment.class, args);
    }

    @Override
    public void addIntermediateStation() {
        presenter.addIntermediateStation();
    }

    @Override
    public void deleteIntermediateStation() {
        presenter.deleteIntermediateStation();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 324 is the request code used when the toolbar settings button starts RideSettingActivity
        // in onViewCreated. The instanceof check guards the cast to MainActivity.
        if (324 == requestCode
                && RideSettingActivity.RESULT_MRR_REGISTRATION == resultCode
                && getActivity() != null
                && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showMrrRentalBikeView();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search_route_v3, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed before unbind nulls toolbar and list.
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void onFavoriteChanged(Trip trip) {
        presenter.changeFavorite(trip);
    }

    @Override
    public void onSearchRouteClicked() {
        presenter.searchRoute();
    }

    @Override
    public void onSelectDepartureStation() {
        selectStation(true);
    }

    @Override
    public void onSelectDestinationStation() {
        selectStation(false);
    }

    @Override
    public void onSelectIntermediateStation() {
        TabFragmentContainer fragmentContainer = getTabFragmentContainer();
        if (fragmentContainer == null) return;
        Bundle args = new Bundle();
        // Works like selectStation but flags INTERMEDIATE_STATION instead of SET_START_STATION.
        args.putBoolean("INTERMEDIATE_STATION", true);
        fragmentContainer.openFragment(SelectStationWithExpandFragment.class, args);
    }

    @Override
    public void onSelectTripDate(TripDate date) {
        // The dialog reports the chosen date back through onTripDateSelected, since this fragment
        // is passed as its listener.
        new TripDateDialog(getContext(), date, this).show();
    }

    @Override
    public void onStationListReordered(List<Optional<Station>> newOrder) {
        presenter.reorderList(newOrder);
    }

    @Override
    public void onTripDateSelected(TripDate date) {
        presenter.setTripDate(date);
        // The adapter is updated directly as well, so the date row shows the new choice without
        // waiting for the presenter.
        adapter.setTripDate(date);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        // The returned Unbinder is kept so onDestroyView can clear toolbar and list.
        unbinder = ButterKnife.bind(this, view);
        fabric.logRoute();
        toolbar.showImageActionButton(R.drawable.ic_settings_white_24dp, "Fahrteinstellungen", view1 -> startActivityForResult(new Intent(getActivity(), RideSettingActivity.class), 324));
        // setListener runs before setAdapter, so the station row's holder, created only after the
        // adapter is attached, gets this fragment as its listener.
        adapter.setListener(this);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        VerticalItemDecoration.Builder builder = ItemDecorations.vertical(getContext());
        builder.first(R.drawable.list_header);
        // The same drawable is used as a decoration before the first item and after the last.
        builder.last(R.drawable.list_header);
        list.addItemDecoration(builder.create());
        list.setAdapter(adapter);
        // setView is called last, so presenter callbacks find the adapter already attached to the
        // list.
        presenter.setView(this);
    }

    @Override
    public void removeTrip(Trip trip) {
        presenter.removeTrip(trip);
    }

    @Override
    public void showDepartureDestinationEqualsError() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.error_departure_destination_equals);
    }

    @Override
    public void showDepartureIntermediateEqualsError() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.error_departure_intermediate_equals);

    }

    @Override
    public void showDepartureNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.error_no_departure);
    }

    @Override
    public void showDepartureStation(Optional<Station> station) {
        adapter.setDepartureStation(station);
    }

    @Override
    public void showDestinationIntermediateEqualsError() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.error_destination_intermediate_equals);
    }

    @Override
    public void showDestinationNotFoundError() {
        StyledDialogUtil.displayNoticeDialog(getContext(), R.string.error_no_destination);
    }

    @Override
    public void showDestinationStation(Optional<Station> station) {
        adapter.setDestinationStation(station);
    }

    @Override
    public void showDwellTime(Optional<Integer> dwellTime) {
        adapter.setDwellTime(dwellTime);
    }

    @Override
    public void showDwellTimeDialog(int minutes) {
        // Opens the dialog preset to minutes. The chosen value goes to the presenter and is shown
        // at once through showDwellTime.
        new DwellTimeDialog(getContext())
                .listener(minutes1 -> {
                    presenter.setDwellTime(minutes1);
                    showDwellTime(Optional.of(minutes1));
                }, minutes)
                .show();
    }

    @Override
    public void showIntermediateStation(Optional<Station> station) {
        adapter.setIntermediateStation(station);
    }

    @Override
    public void showRouteList(Station departureStation, Station intermediateStation, Station destinationStation, TripDate tripDate, Integer dwellTime) {
        TabFragmentContainer fragmentContainer = getTabFragmentContainer();
        // Opens RouteListFragment with no arguments, and returns without action when there is no
        // tab container.
        if (fragmentContainer == null) return;
        fragmentContainer.openFragment(RouteListFragment.class);
    }

    @Override
    public void showTrip(Trip trip) {
        presenter.showTrip(trip);
    }

    @Override
    public void showTripDate(TripDate date) {
        adapter.setTripDate(date);
    }

    @Override
    public void showTrips(List<Trip> favorites, List<Trip> lastUsed) {
        adapter.showTrips(favorites, lastUsed);
    }

    /**
     * This overload takes a boolean and toggles the intermediate station row; the
     * Optional<Station> overload sets that row's station.
     */
    @Override
    public void showIntermediateStation(boolean show) {
        adapter.showIntermediateStation(show);
    }
}
