/*
 * Binds the title, subTitle and date text views of a CurrentInfoAdapter.ItemView from its item
 * view and clears them on unbind. Each lookup fails with its quoted field description if its id is
 * not found in the item view.
 */
package de.belsanex.busguide.currentinfo;

import android.support.v4.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CurrentInfoAdapter$ItemView_ViewBinding implements Unbinder {
    private CurrentInfoAdapter.ItemView target;

    public CurrentInfoAdapter$ItemView_ViewBinding(CurrentInfoAdapter.ItemView target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.subTitle, "field 'subTitle'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, de.ivanto.bogestra.R.id.date, "field 'date'", TextView.class);
    }

    @Override
    public void unbind() {
        CurrentInfoAdapter.ItemView target = this.target;
        // unbind may run only once; the cleared target makes a second call throw.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.date = null;
    }
}
