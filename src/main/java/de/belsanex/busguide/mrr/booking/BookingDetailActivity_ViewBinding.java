/*
 * Connects BookingDetailActivity's fields and click handlers to views in the layout. The
 * constructor looks up each required view, failing with a message that names the field if the view
 * is missing or of the wrong type. It attaches debouncing listeners that call onParkingClicked,
 * onOpenLockClicked and onReturnClicked, and keeps those three views so unbind can detach them.
 * unbind nulls every field and listener and may run only once per binding.
 */
package de.belsanex.busguide.mrr.booking;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  private BookingDetailActivity target;

  private View view2131296368;

  private View view2131296367;

  private View view2131296371;

  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // Binds against the window's decor view, so setContentView must already have run, as it does
    // in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.code = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.code, "field 'code'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.timer, "field 'timer'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.info, "field 'info'", TextView.class);
    target.codeTitle = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.codeTitle, "field 'codeTitle'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.status, "field 'status'", TextView.class);
    // The parking, open-lock and return buttons are first found as plain views, so that the same
    // view can both fill its field and receive its listener. The description names both for the
    // failure message.
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_parking, "field 'parking' and method 'onParkingClicked'");
    target.parking = Utils.castView(view, de.belsanex.busguide.R.id.btn_parking, "field 'parking'", Button.class);
    view2131296368 = view;
    // The debouncing listener filters rapid repeated clicks, so a double tap opens one dialog, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onParkingClicked();
      }
    });
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_open_lock, "field 'open_lock' and method 'onOpenLockClicked'");
    target.open_lock = Utils.castView(view, de.belsanex.busguide.R.id.btn_open_lock, "field 'open_lock'", Button.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenLockClicked();
      }
    });
    target.openLockLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.openLockLayout, "field 'openLockLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.btn_return, "field 'returnBike' and method 'onReturnClicked'");
    target.returnBike = Utils.castView(view, de.belsanex.busguide.R.id.btn_return, "field 'returnBike'", Button.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnClicked();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BookingDetailActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any later view access from the activity, such as a timer tick, would hit null.
    target.toolbar = null;
    target.number = null;
    target.code = null;
    target.timer = null;
    target.info = null;
    target.codeTitle = null;
    target.status = null;
    target.parking = null;
    target.open_lock = null;
    target.openLockLayout = null;
    target.returnBike = null;
    target.swipeRefreshLayout = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view2131296368.setOnClickListener(null);
    view2131296368 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
  }
}
