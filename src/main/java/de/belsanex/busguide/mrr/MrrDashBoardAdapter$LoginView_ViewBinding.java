/*
 * Connects the three clickable views of a LoginView row to the holder's registerEvag, login and
 * register methods through debouncing click listeners. Only the registerEvag view is also stored
 * on the holder; the other two are kept only in this binding so unbind can remove their listeners.
 * unbind clears the holder field and every listener, and can run only once.
 */
package de.belsanex.busguide.mrr;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.R;

public class MrrDashBoardAdapter$LoginView_ViewBinding implements Unbinder {
  private MrrDashBoardAdapter.LoginView target;

  private View registerEvagClickView;

  private View loginClickView;

  private View registerClickView;

  public MrrDashBoardAdapter$LoginView_ViewBinding(MrrDashBoardAdapter.LoginView target,
      View source) {
    this.target = target;

    View view;
    // The description names both a field and a method because this single view is stored on the
    // holder and is also its click target.
    view = Utils.findRequiredView(source, R.id.register_evag, "field 'registerEvag' and method 'registerEvag'");
    target.registerEvag = view;
    registerEvagClickView = view;
    // A debouncing listener ignores rapid repeat taps, so a quick double tap leads to one
    // registerEvag call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerEvag();
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'login'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.register, "method 'register'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.register();
      }
    });
  }

  @Override
  public void unbind() {
    MrrDashBoardAdapter.LoginView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEvag = null;

    registerEvagClickView.setOnClickListener(null);
    registerEvagClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
  }
}
