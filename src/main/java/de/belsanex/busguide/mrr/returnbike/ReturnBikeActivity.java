package de.belsanex.busguide.mrr.returnbike;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.errorhandling.DefaultErrorPresenter;
import de.belsanex.busguide.core.widgets.DividerItemDecoration;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.ReturnBikeDialog;
import de.belsanex.busguide.mrr.booking.BookingResultActivity;
import de.belsanex.busguide.rentalbikes.RentalBike;
import de.belsanex.busguide.utils.StyledDialogUtil;

import java.util.List;

/**
 * Screen for returning a rented bike. onCreate injects the presenters, binds the views and wires
 * the list adapter, then asks the permission dispatcher to run load, which attaches this activity
 * as the presenter's view. From then on the presenter drives the screen through showData,
 * showLoading, showError, showNumberFormatError and showReturnSuccess. User actions from the list
 * row or the number-entry dialog go back to presenter.returnBike. onDestroy tears down both
 * presenters before releasing the view bindings.
 */
public class ReturnBikeActivity extends BaseActivity implements ReturnBikePresenter.View,
        ReturnBikeAdapter.Listener, ReturnBikeDialog.Listener {

    /**
     * Filled in by the view binding from the layout. These stay null until ButterKnife.bind runs
     * and again after unbind.
     */
    AppToolbar toolbar;
    RecyclerView recyclerView;
    View loading;

    /**
     * Assigned by the members injector, so both stay null until the injection call at the top of
     * onCreate.
     */
    DefaultErrorPresenter errorPresenter;
    ReturnBikePresenter presenter;

    private Unbinder unbinder;
    /**
     * Created with the activity, so data can be set even before the list view is attached.
     */
    private ReturnBikeAdapter adapter = new ReturnBikeAdapter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_list_progress_bar);

        ((AppController) getApplication()).rootComponent().inject(this);
        // Binding must come after setContentView, because the views are looked up in the decor
        // view, and before any use of toolbar or recyclerView.
        unbinder = ButterKnife.bind(this);
        toolbar.setTitle(getString(R.string.return_bike));
        toolbar.setBackButton(v -> finish());

        // Error messages from the presenter are shown as a styled dialog attached to this
        // activity.
        errorPresenter.bind(message -> StyledDialogUtil.displayErrorDialog(ReturnBikeActivity.this, message));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);

        // load is not called directly. The presenter attaches only after the location permission
        // flow runs through the dispatcher.
        ReturnBikeActivityPermissionsDispatcher.loadWithPermissionCheck(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are torn down before unbind nulls the view fields.
        presenter.destroy();
        errorPresenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void onEnterNumberClicked() {
        ReturnBikeDialog returnBikeDialog = new ReturnBikeDialog(this, this);
        returnBikeDialog.show();
    }

    @Override
    public void onEnterStationNumber(String stationNumber) {
        presenter.returnBike(stationNumber);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can go on to load or handle a refusal.
        ReturnBikeActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Package-private so the permission dispatcher in this package can call it. Setting the view
     * is what starts the presenter's work.
     */
    void load() {
        presenter.setView(this);
    }

    @Override
    public void onReturnBikeClicked(String id, String stationNumber) {
        // For an empty or null station number, the text shows the id with the station-number
        // prompt. Otherwise it names the station. Confirming always passes id, not stationNumber,
        // to presenter.returnBike.
        new MaterialDialog.Builder(this)
                .title(R.string.return_bike)
                .content(TextUtils.isEmpty(stationNumber) ? getString(R.string.return_bike_with_station_number, id) : getString(
                        R.string.return_bike_on_station, stationNumber))
                .positiveText(R.string.button_ok)
                .onPositive((dialog, action) -> presenter.returnBike(id))
                .negativeText(R.string.button_cancel)
                .show();
    }

    @Override
    public void showData(List<RentalBike> data) {
        adapter.setData(data);
    }

    /**
     * Hides the spinner first so it does not keep spinning once loading has been refused, then
     * shows a short toast.
     */
    void showDeniedForLocation() {
        showLoading(false);
        Toast.makeText(this, R.string.permission_location_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable error) {
        errorPresenter.handleError(error);
    }

    @Override
    public void showLoading(boolean loading) {
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        this.loading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNumberFormatError() {
        // Goes through the same error presenter as other errors, so it appears in the styled error
        // dialog.
        errorPresenter.handleError(getString(R.string.error_station_number_too_short));
    }

    @Override
    public void showReturnSuccess() {
        // finish comes first so this screen leaves the back stack. The result screen still starts
        // because finish does not destroy the activity immediately.
        finish();
        startActivity(new Intent(this, BookingResultActivity.class));
    }
}
