/*
 * ButterKnife binding that looks up the toolbar and the WebView by id in the given root view and
 * assigns them to the fragment. It fails if either view is missing or of another type. unbind sets
 * both fields back to null.
 */
package de.belsanex.busguide.core.web;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class HtmlCodeWebFragment_ViewBinding implements Unbinder {
  private HtmlCodeWebFragment target;

  public HtmlCodeWebFragment_ViewBinding(HtmlCodeWebFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlCodeWebFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.webView = null;
  }
}
