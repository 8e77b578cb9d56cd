/*
 * Looks up the toolbar, list and loading views by id in the given root and stores them in the
 * fragment's fields, and unbind sets them back to null. The required-view lookups fail when a view
 * is missing or has the wrong type.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class VehicleFilterFragment_ViewBinding implements Unbinder {
    private VehicleFilterFragment target;

    public VehicleFilterFragment_ViewBinding(VehicleFilterFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FilterToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
    }

    @Override
    public void unbind() {
        VehicleFilterFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.loading = null;
    }
}
