/*
 * Connects btn_return in a return-button row to ReturnView.onReturnClicked through a debouncing
 * click listener, and keeps that view so unbind can detach the listener.
 */
package de.belsanex.busguide.mrr.returnbike;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class ReturnBikeAdapter$ReturnView_ViewBinding implements Unbinder {
  private ReturnBikeAdapter.ReturnView target;

  private View returnButton;

  public ReturnBikeAdapter$ReturnView_ViewBinding(final ReturnBikeAdapter.ReturnView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'onReturnClicked'");
    returnButton = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so rapid taps do not each call onReturnClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReturnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener stops the captured target from being reached after unbind.
    returnButton.setOnClickListener(null);
    returnButton = null;
  }
}
