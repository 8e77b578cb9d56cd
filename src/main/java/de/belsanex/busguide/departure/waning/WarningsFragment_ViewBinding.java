/*
 * Fills a WarningsFragment's toolbar and recyclerView fields from its inflated layout and clears
 * them again on unbind; with no listeners to detach, unbind only nulls fields and rejects a second
 * call.
 */
package de.belsanex.busguide.departure.waning;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class WarningsFragment_ViewBinding implements Unbinder {
    private WarningsFragment target;

    public WarningsFragment_ViewBinding(WarningsFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WarningsFragment target = this.target;
        // A second unbind throws, since the target reference is dropped on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
