/*
 * Hooks the logout view of a LogoutView row to the holder's logout method with a debouncing click
 * listener; the view is held here rather than on the holder, so unbind can remove the listener and
 * drop the reference.
 */
package de.belsanex.busguide.mrr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class MrrDashBoardAdapter$LogoutView_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.LogoutView target;

  private View logoutClickView;

  public MrrDashBoardAdapter$LogoutView_ViewBinding(MrrDashBoardAdapter.LogoutView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logout, "method 'logout'");
    logoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.LogoutView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener cuts the link from the row view back to the holder's logout method.
    logoutClickView.setOnClickListener(null);
    logoutClickView = null;
  }
}
