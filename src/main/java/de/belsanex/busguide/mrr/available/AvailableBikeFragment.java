/*
 * Screen that lists one station's bikes and books the chosen one. When its view is created it
 * injects its presenters, binds views, wires the adapter and presenter to itself, and then loads
 * bikes for the STATION_ID argument. Results come back through the View callbacks. A press of the
 * adapter's booking button arrives in onBookBike, which asks for confirmation in a dialog before
 * calling presenter.bookBike. onDestroyView tears down the presenters and the view bindings.
 */
package de.belsanex.busguide.mrr.available;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.core.di.ViewModule;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.booking.BookingDetailActivity;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

import javax.inject.Inject;

public class AvailableBikeFragment extends TabFragment implements AvailableBikePresenter.View, AvailableBikeAdapter.Listener {

    /**
     * Argument keys: both must be present, because load reads the id and the list header shows the
     * title.
     */
    public final static String STATION_ID = "STATION_ID";
    public final static String STATION_TITLE = "STATION_TITLE";
    @Inject
    AvailableBikePresenter presenter;
    @Inject
    DefaultErrorPresenter errorPresenter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    AppToolbar toolbar;
    @BindView(R.id.loading)
    View loading;
    /**
     * Created together with the fragment, so a recreated view gets the same adapter and its
     * current rows.
     */
    private AvailableBikeAdapter adapter = new AvailableBikeAdapter();
    private Unbinder unbinder;

    private void load() {
        presenter.loadData(getArguments().getString(STATION_ID));
    }

    @Override
    public void onBookBike(String bikeNumber) {
        // Bike numbers of up to five characters get a plain confirmation text. Longer ones, six
        // characters for example, show the dialog_mrr_book_bike_electric_lock layout instead. Both
        // dialogs book only on the positive button.
        if (bikeNumber.length() <= 5) {
            new MaterialDialog.Builder(getContext())
                    .title(getString(R.string.dialog_title_book_bike,bikeNumber))
                    .content(getString(R.string.dialog_book_bike, bikeNumber))
                    .positiveText(R.string.dialog_book_bike_confirm)
                    .onPositive((dialog, which) -> presenter.bookBike(bikeNumber))
                    .negativeText(R.string.button_cancel)
                    .show();
        } else {
            new MaterialDialog.Builder(getContext())
                    .title(getString(R.string.dialog_title_book_bike,bikeNumber))
                    .customView(R.layout.dialog_mrr_book_bike_electric_lock,false)
                    .positiveText(R.string.book_bike)
                    .onPositive((dialog, which) -> presenter.bookBike(bikeNumber))
                    .negativeText(R.string.button_cancel)
                    .show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_progress_bar, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are destroyed before unbinding, so their subscriptions are disposed while
        // the views they update are still bound.
        errorPresenter.destroy();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BaseActivity) getActivity()).activityComponent().viewComponent(new ViewModule(view)).inject(this);
        unbinder = ButterKnife.bind(this, view);
        TabFragmentContainer tabFragmentContainer = getTabFragmentContainer();
        // The back button and the hidden logo apply only when this fragment is not the container's
        // main one.
        if (tabFragmentContainer != null && !tabFragmentContainer.isMainFragment()) {
            toolbar.hideBrandingLogo();
            toolbar.setBackButton(getOnBackClickListener());
        }
        toolbar.setTitle(getString(R.string.title_available_bikes));
        errorPresenter.bind((String message) -> StyledDialogUtil.displayErrorDialog(getContext(), message));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
        adapter.setStationName(getArguments().getString(STATION_TITLE));
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
        // The view is set before load so that the loading callbacks have a target.
        presenter.setView(this);
        load();
    }

    @Override
    public void showBikes(List<AvailableBike> data) {
        // Replaces all rows and selects the first bike.
        adapter.setData(data);
    }

    @Override
    public void showBookSuccess() {
        // Opens the booking detail screen without extras.
        getActivity().startActivity(new Intent(getContext(), BookingDetailActivity.class));
    }

    @Override
    public void showError(Throwable t) {
        errorPresenter.handleError(t);
    }

    @Override
    public void showLoading(boolean show) {
        loading.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
