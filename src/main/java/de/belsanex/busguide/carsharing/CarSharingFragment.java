/*
 * Shows the stations from CarSharingRepository.getData in a list that reloads on pull-to-refresh.
 * onViewCreated first injects the dependencies and binds the views. It then sets up the toolbar,
 * the error dialog, the list and the refresh gesture, and calls load. load replaces any running
 * subscription with a new one. Each state drives the spinner; errors go to the error presenter,
 * and idle lists go to the adapter and the empty view. onDestroyView disposes the subscription
 * before unbinding the views.
 */
package de.belsanex.busguide.carsharing;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.utils.ChromeHelperKt;
import de.belsanex.busguide.utils.DistanceUtil;
import de.belsanex.busguide.utils.StyledDialogUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * The car-sharing stations around the user, nearest first; a tap opens the operator's booking page.
 */
public class CarSharingFragment extends TabFragment {

    AppToolbar toolbar;

    EmptyView emptyView;

    SwipeRefreshLayout swipeRefreshLayout;

    RecyclerView recyclerView;

    /**
     * Set by CarSharingFragment_MembersInjector during the injection in onViewCreated. It is null
     * before that.
     */
    CarSharingRepository repository;

    DefaultErrorPresenter errorPresenter;

    /**
     * Belongs to the fragment, not to the view. It keeps its last list and is attached again to
     * the new RecyclerView each time onViewCreated runs.
     */
    private final Adapter adapter = new Adapter();
    private final SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();
    /**
     * Starts empty, so the first load can dispose it without a null check.
     */
    private Disposable disposable = Disposables.empty();
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_car_sharing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent()
                .viewComponent(new ViewModule(view))
                .inject(this);
        // Binding follows injection. Both must be done before toolbar, errorPresenter and
        // recyclerView are used below.
        unbinder = ButterKnife.bind(this, view);

        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The toolbar swaps the branding logo for a back button only when there is a container and
        // this is not its main fragment. Without a container the logo stays.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_car_sharing));
        // The error presenter hands its messages to this callback, which shows each one in a
        // styled error dialog.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        recyclerView.setAdapter(adapter);
        // A pull calls load again, which restarts the repository stream from its loading state.
        refreshLayoutExtension.bind(swipeRefreshLayout, this::load);
        load();
    }

    private void load() {
        // Disposing first stops a refresh from leaving the old stream running and writing to the
        // list alongside the new one.
        disposable.dispose();
        disposable = repository.getData().subscribe(state -> {
            // Every state sets the spinner, errors included, so it stops whenever a state is not
            // loading.
            refreshLayoutExtension.showLoading(state.isLoading());
            if (state.isError()) {
                // An error leaves the list showing what it had. Only idle states replace it.
                errorPresenter.handleError(state.error().get());
            } else if (state.isIdle()) {
                // An idle state without data counts as an empty list, so it shows the no-result
                // text and clears the rows.
                List<CarSharing> stations = state.data().or(new ArrayList<>());
                if (stations.isEmpty()) {
                    emptyView.setEmptyView(getString(R.string.title_no_result));
                } else {
                    emptyView.setVisibility(View.GONE);
                }
                adapter.setData(stations);
            }
        });
    }

    @Override
    public void onDestroyView() {
        disposable.dispose();
        errorPresenter.destroy();
        unbinder.unbind();
        super.onDestroyView();
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<CarSharing> stations = new ArrayList<>();

        /**
         * Keeps the given list itself, not a copy, and redraws every row.
         */
        void setData(List<CarSharing> stations) {
            this.stations = stations;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return stations.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the rental-bike row layout. The anonymous subclass is needed because
            // RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_rental_bikes, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CarSharing station = stations.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.title)).setText(station.name());
            // Hidden on every bind, because stations have no subtitle and a recycled row may come
            // from elsewhere.
            row.findViewById(R.id.subtitle).setVisibility(View.GONE);
            ((TextView) row.findViewById(R.id.distance)).setText(DistanceUtil.getFormat(station.distance()));
            // The listener captures this position's station and is replaced on each bind, so a
            // recycled row opens the station it now shows.
            row.setOnClickListener(v -> ChromeHelperKt.openUrl(getContext(), station.externalLink()));
        }
    }
}
