/*
 * Binds the welcome text of the logged-out dashboard extension and sends taps on the login view to
 * onLoginClick through a debounced listener. The login view is not a field of the extension, so
 * the binding keeps it privately. unbind nulls welcome, removes the listener and throws on a
 * repeated call.
 */
package de.belsanex.busguide.ticket2.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class TicketDashboardLoggedOutViewExtension_ViewBinding implements Unbinder {
  private TicketDashboardLoggedOutViewExtension target;

  private View loginView;

  public TicketDashboardLoggedOutViewExtension_ViewBinding(
      final TicketDashboardLoggedOutViewExtension target, View source) {
    this.target = target;

    View view;
    target.welcome = Utils.findRequiredViewAsType(source, R.id.welcome, "field 'welcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login, "method 'onLoginClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
  }

  @Override
  public void unbind() {
    TicketDashboardLoggedOutViewExtension target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcome = null;

    // The listener holds the extension, so removing it stops a tap after unbind from calling
    // onLoginClick.
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
