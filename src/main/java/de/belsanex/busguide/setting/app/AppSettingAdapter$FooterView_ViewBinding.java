/*
 * Binds the footer field of an AppSettingAdapter.FooterView holder to the TabSettingFooter with id
 * footer under the given root view, failing if that view is absent, and clears it again in unbind,
 * which may run only once.
 */
package de.belsanex.busguide.setting.app;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.setting.app.tab.TabSettingFooter;
import de.ivanto.bogestra.R;

public class AppSettingAdapter$FooterView_ViewBinding implements Unbinder {
  private AppSettingAdapter.FooterView target;

  public AppSettingAdapter$FooterView_ViewBinding(AppSettingAdapter.FooterView target,
      View source) {
    this.target = target;

    target.footer = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footer'", TabSettingFooter.class);
  }

  @Override
  public void unbind() {
    AppSettingAdapter.FooterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
