/*
 * Screen for the current rental: bike number, lock code or electric-lock controls, status and a
 * live duration. onCreate injects the presenter, binds the views, wires the back, refresh and
 * swipe actions, and registers the screen with presenter.setView last. The screen implements the
 * presenter's View callbacks showLoading, showMyBike and bikeReturned. Clicks wired by the view
 * binding open dialogs whose positive buttons call openLock or parkBike, or move on to the return
 * screen. A one-second timer started in showMyBike is replaced for each bike and disposed in
 * onDestroy, before the presenter is destroyed and the bindings are released.
 */
package de.belsanex.busguide.mrr.booking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.widgets.SwipeRefreshLayoutExtension;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.TimeUtil;
import de.belsanex.busguide.mrr.mybike.MyBike;
import de.belsanex.busguide.mrr.returnbike.ReturnBikeActivity;
import de.belsanex.lib.newticket.utils.DateUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.concurrent.TimeUnit;

public class BookingDetailActivity extends BaseActivity implements BookingDetailPresenter.View {

    /**
     * These views are assigned when ButterKnife.bind runs and set back to null by unbind, so they
     * are usable only between onCreate and onDestroy.
     */
    AppToolbar toolbar;

    TextView number;

    TextView code;

    TextView timer;

    TextView info;

    TextView codeTitle;

    TextView status;

    Button parking;

    Button open_lock;

    LinearLayout openLockLayout;

    Button returnBike;

    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set by BookingDetailActivity_MembersInjector during the inject call in onCreate; it must be
     * non-null before any presenter call below.
     */
    BookingDetailPresenter presenter;

    private Unbinder unbinder;
    private SwipeRefreshLayoutExtension refreshLayoutExtension = new SwipeRefreshLayoutExtension();

    /**
     * Starts as an empty disposable so that showMyBike and onDestroy can dispose it
     * unconditionally before any timer exists.
     */
    Disposable timerDisposable = Disposables.empty();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mrr_booking);

        ((AppController) getApplication()).rootComponent().inject(this);
        unbinder = ButterKnife.bind(this);

        // Back clears presenter state before closing the screen.
        toolbar.setBackButton(view -> {
            presenter.clear();
            finish();
        });

        // The toolbar action shows the spinner itself before reloading; the swipe binding below
        // passes only the reload.
        toolbar.showImageActionButton(R.drawable.ic_refresh_white_24dp, "", view -> {
            showLoading(true);
            presenter.reload();
        });

        refreshLayoutExtension.bind(swipeRefreshLayout, () -> presenter.reload());

        // Registered after binding, so presenter callbacks find the views already assigned.
        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the duration ticker; otherwise it would keep writing to timer after unbind has set
        // it to null.
        timerDisposable.dispose();

        presenter.destroy();
        unbinder.unbind();
    }

    public void onOpenLockClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.btn_open_lock).setCancelable(true);
        // Parking state chooses the dialog: the parking layout with a yes button, or the plain
        // open-lock layout with an open button. Both positive buttons call presenter.openLock.
        if (presenter.isParking()) {
            builder.setView(R.layout.dialog_mrr_open_lock_parking)
                    .setPositiveButton(getResources().getString(R.string.button_ja), (dialog, which) -> presenter.openLock())
                    .setNegativeButton(getResources().getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
        } else {
            builder.setView(R.layout.dialog_mrr_open_lock)
                    .setPositiveButton(getResources().getString(R.string.btn_open), (dialog, which) -> presenter.openLock())
                    .setNegativeButton(getResources().getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    public void onParkingClicked() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.mrr_parking)
                .setCancelable(true)
                .setView(R.layout.dialog_mrr_parking)
                .setPositiveButton(getResources().getString(R.string.btn_parking), (dialog, which) -> presenter.parkBike())
                .setNegativeButton(getResources().getString(R.string.button_cancel), (dialog, which) -> dialog.dismiss());
        builder.show();
    }

    public void onReturnClicked() {
        // Electric-lock bikes only get an informational dialog closed with OK. Other bikes close
        // this screen and open ReturnBikeActivity.
        if (presenter.isElectricLock()) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.btn_return)
                    .setCancelable(true)
                    .setView(R.layout.dialog_mrr_return_electric_lock)
                    .setPositiveButton(getResources().getString(R.string.button_ok), (dialog, which) -> dialog.dismiss());
            builder.show();
        } else {
            finish();
            startActivity(new Intent(this, ReturnBikeActivity.class));
        }
    }

    @Override
    public void bikeReturned() {
        finish();
        startActivity(new Intent(this, BookingResultActivity.class));
    }

    @Override
    public void showLoading(boolean show) {
        refreshLayoutExtension.showLoading(show);
    }

    @Override
    public void showMyBike(final MyBike bike) {
        number.setText(bike.bike());
        status.setTextColor(getResources().getColor(R.color.mrr_rented, null));
        status.setText(getString(R.string.state_booking));
        // An electric lock shows openLockLayout and parking and hides code, info and codeTitle; a
        // mechanical lock does the reverse. For example, electricLock false shows formattedCode in
        // code and hides parking.
        code.setVisibility(bike.electricLock() ? View.GONE : View.VISIBLE);
        openLockLayout.setVisibility(bike.electricLock() ? View.VISIBLE : View.GONE);
        parking.setVisibility(bike.electricLock() ? View.VISIBLE : View.GONE);
        info.setVisibility(bike.electricLock() ? View.GONE : View.VISIBLE);
        codeTitle.setVisibility(bike.electricLock() ? View.GONE : View.VISIBLE);
        // Re-enabled on every call because an earlier bike on break may have disabled it.
        returnBike.setEnabled(true);
        if (!bike.electricLock())
            code.setText(bike.formattedCode());
        // A bike on break overrides the settings above: parking is hidden, return is disabled, and
        // status switches to the parked color with fixed text rather than a string resource.
        if (bike.onBreak()) {
            parking.setVisibility(View.GONE);
            returnBike.setEnabled(false);
            status.setTextColor(getResources().getColor(R.color.mrr_parked, null));
            status.setText("Geparkt");
        }

        // Disposing the previous subscription first keeps a single ticker when showMyBike runs
        // again after a reload.
        timerDisposable.dispose();
        // Ticks start immediately, with an initial delay of 0, then come every second. LATEST
        // keeps only the newest tick if the main thread falls behind. Errors are printed rather
        // than crashing.
        timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                            // Elapsed whole seconds since bike.start, using integer division; for
                            // example, now minus start of 90500 ms gives 90.
                            long duration = (DateUtils.now().getTime() - bike.start().getTime()) / 1000;
                            timer.setText(getString(R.string.duration, TimeUtil.convertSeconds(getApplicationContext(), duration)));
                        },
                        Throwable::printStackTrace);

    }
}
