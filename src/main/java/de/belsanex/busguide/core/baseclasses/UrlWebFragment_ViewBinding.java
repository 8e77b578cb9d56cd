/*
 * Looks up the toolbar and WebView by id in the fragment's view, assigns them to its fields, and
 * nulls both fields on unbind.
 */
package de.belsanex.busguide.core.baseclasses;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class UrlWebFragment_ViewBinding implements Unbinder {
  private UrlWebFragment target;

  @UiThread
  public UrlWebFragment_ViewBinding(UrlWebFragment target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id, or with a view of another type,
    // fails here and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlWebFragment target = this.target;
    // A second unbind throws instead of running again, so callers such as onDestroyView may unbind
    // only once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
