/*
 * Binds the accessibility list fragment's toolbar and recycler view from an inflated layout, then
 * releases them. The constructor writes both views onto the target fragment; unbind clears those
 * fields and may run only once per binding.
 */
package de.belsanex.busguide.accessibility;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class AccessibilityListFragment_ViewBinding implements Unbinder {
    private AccessibilityListFragment target;

    public AccessibilityListFragment_ViewBinding(AccessibilityListFragment target, View source) {
        this.target = target;

        // ButterKnife throws here, naming the field, if the id is missing from the layout or the
        // view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccessibilityListFragment target = this.target;
        // A second unbind finds target already null and fails fast instead of silently clearing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
