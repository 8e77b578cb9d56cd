/*
 * Binds one warning list row. It looks up the title, text, icon and expandable layout views under
 * the row's root, stores them in the ItemView fields, and routes header clicks to
 * ItemView.onTitleClicked. unbind reverses this by clearing the fields and the header listener,
 * and it may run only once per binding.
 */
package de.belsanex.busguide.departure.waning;

import android.support.v4.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

public class WarningAdapter$ItemView_ViewBinding implements Unbinder {
    private WarningAdapter.ItemView target;
    /**
     * Kept only so unbind can remove the click listener it set on the header view.
     */
    private View headerView;

    public WarningAdapter$ItemView_ViewBinding(final WarningAdapter.ItemView target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the field if the view is absent or has
        // another type, so a layout mismatch shows up at bind time rather than at first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.expandableLayout = Utils.findRequiredViewAsType(source, de.belsanex.busguide.R.id.expandable_layout, "field 'expandableLayout'", ExpandableLayout.class);
        view = Utils.findRequiredView(source, de.ivanto.bogestra.R.id.header, "method 'onTitleClicked'");
        headerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTitleClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WarningAdapter.ItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.text = null;
        target.icon = null;
        target.expandableLayout = null;

        headerView.setOnClickListener(null);
        headerView = null;
    }
}
