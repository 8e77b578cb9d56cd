/*
 * Butter Knife binding for CultureFragment. The constructor looks up the toolbar and the recycler
 * view in the inflated source view and stores them on the fragment. unbind nulls them again, so
 * the fragment holds no views once its view is gone.
 */
package de.belsanex.busguide.culture;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class CultureFragment_ViewBinding implements Unbinder {
    private CultureFragment target;

    public CultureFragment_ViewBinding(CultureFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted field description if the id is missing or
        // the view is of another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CultureFragment target = this.target;
        // A cleared target marks the binding as already released, so a second unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
    }
}
