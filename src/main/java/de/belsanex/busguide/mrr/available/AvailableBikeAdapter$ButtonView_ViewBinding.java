/*
 * Links the booking row's button to ButtonView.onBookingClicked and undoes that link on unbind.
 * The constructor looks up the required button and attaches the listener, and unbind may run only
 * once.
 */
package de.belsanex.busguide.mrr.available;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class AvailableBikeAdapter$ButtonView_ViewBinding implements Unbinder {
  private AvailableBikeAdapter.ButtonView target;

  private View buttonView;

  @UiThread
  public AvailableBikeAdapter$ButtonView_ViewBinding(final AvailableBikeAdapter.ButtonView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button, "method 'onBookingClicked'");
    buttonView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap leads to a
    // single booking call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBookingClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener removes the button's reference back to the holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
