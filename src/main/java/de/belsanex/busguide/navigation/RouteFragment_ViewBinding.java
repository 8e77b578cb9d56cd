/*
 * Binds the views of a RouteFragment's layout to its fields and releases them again. The
 * constructor looks up five views by id under the given source view and fails at once if one is
 * missing or has the wrong type. unbind sets the same five fields back to null and may be called
 * only once per binding.
 */
package de.belsanex.busguide.navigation;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.radar.BusServiceView;
import de.ivanto.bogestra.R;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  public RouteFragment_ViewBinding(RouteFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    target.busFunction = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.busFunction, "field 'busFunction'", BusServiceView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RouteToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.listView, "field 'listView'", ListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", RouteDetailsListHeaderWithFinished.class);
  }

  @Override
  public void unbind() {
    RouteFragment target = this.target;
    // A second unbind finds target already null and throws, so it is never silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.busFunction = null;
    target.toolbar = null;
    target.listView = null;
    target.emptyView = null;
  }
}
