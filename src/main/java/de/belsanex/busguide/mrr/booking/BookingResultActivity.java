/*
 * Shows a finished rental. onCreate injects the presenter, binds the views and registers the
 * activity as the presenter's view; the presenter then pushes the bike through showMyBike. The
 * back button clears presenter state before closing, and onDestroy releases the presenter and the
 * view bindings.
 */
package de.belsanex.busguide.mrr.booking;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.belsanex.busguide.mrr.TimeUtil;
import de.belsanex.busguide.mrr.mybike.MyBike;

public class BookingResultActivity extends BaseActivity implements BookingDetailPresenter.View {

    BookingDetailPresenter presenter;

    AppToolbar toolbar;
    TextView number;
    TextView timer;
    TextView price;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mrr_booking_result);

        ((AppController) getApplication()).rootComponent().inject(this);
        // Binding has to follow setContentView, because the views are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);

        toolbar.setBackButton(view -> {
            presenter.clear();
            finish();
        });

        presenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.destroy();
        unbinder.unbind();
    }

    @Override
    public void showMyBike(MyBike myBike) {
        number.setText(myBike.bike());

        // The millisecond difference is cut to whole seconds by integer division, so 750999 ms
        // becomes 750.
        long duration = (myBike.end().getTime() - myBike.start().getTime()) / 1000;

        timer.setText(getString(R.string.duration, TimeUtil.convertSeconds(getApplicationContext(), duration)));
        // The price value is divided by 100 before formatting, so 250 is shown as 2.5.
        price.setText(getString(R.string.price, myBike.price().doubleValue() / 100));
    }

    @Override
    public void bikeReturned() {}

    @Override
    public void showLoading(boolean value) {}

}
