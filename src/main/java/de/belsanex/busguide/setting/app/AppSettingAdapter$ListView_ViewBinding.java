/*
 * Binds the recyclerView field of an AppSettingAdapter.ListView holder to the view found under the
 * given root view, failing when the id is absent or of another type, and nulls it again on unbind;
 * a second unbind throws because the target is already cleared.
 */
package de.belsanex.busguide.setting.app;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class AppSettingAdapter$ListView_ViewBinding implements Unbinder {
  private AppSettingAdapter.ListView target;

  public AppSettingAdapter$ListView_ViewBinding(AppSettingAdapter.ListView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppSettingAdapter.ListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
