/*
 * Binds the title TextView of a RouteListAdapter date header holder, found by id in the source
 * view. unbind nulls it and throws if the bindings were already cleared.
 */
package de.belsanex.busguide.routeselection.list;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RouteListAdapter$DateView_ViewBinding implements Unbinder {
    private RouteListAdapter.DateView target;

    public RouteListAdapter$DateView_ViewBinding(RouteListAdapter.DateView target, View source) {
        this.target = target;

        // Fails with the field description if the title view is missing or is not a TextView.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        RouteListAdapter.DateView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
