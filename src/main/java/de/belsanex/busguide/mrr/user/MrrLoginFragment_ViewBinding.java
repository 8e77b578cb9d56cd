/*
 * Connects the view fields of MrrLoginFragment and its login click to the inflated layout. The
 * constructor looks each view up by id and throws an exception naming the field when a view is
 * missing or has the wrong type. unbind reverses all of this and may run only once.
 */
package de.belsanex.busguide.mrr.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class MrrLoginFragment_ViewBinding implements Unbinder {
  private MrrLoginFragment target;

  private View viewLogin;

  public MrrLoginFragment_ViewBinding(final MrrLoginFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.tel = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.tel, "field 'tel'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.password, "field 'password'", EditText.class);
    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    view = Utils.findRequiredView(source, de.belsanex.busguide.R.id.login, "method 'onLoginClicked'");
    viewLogin = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onLoginClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MrrLoginFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tel = null;
    target.password = null;
    target.loading = null;

    // Removing the listener drops the anonymous listener's reference to the fragment it captured.
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
