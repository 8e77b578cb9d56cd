/*
 * Butter Knife binding for CurrentInfoListFragment. It stores the toolbar, empty view, swipe
 * refresh layout and recycler view on the fragment and routes clicks on the search button to
 * onSearchClicked through a debouncing listener. The search button has no fragment field, so the
 * binding keeps it itself in order to detach the listener in unbind.
 */
package de.belsanex.busguide.currentinfo;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class CurrentInfoListFragment_ViewBinding implements Unbinder {
    private CurrentInfoListFragment target;

    private View searchButton;

    public CurrentInfoListFragment_ViewBinding(CurrentInfoListFragment target, View source) {
        this.target = target;

        // Each lookup fails with its quoted description if the id is missing or the view has
        // another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", AppToolbar.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View searchButton = Utils.findRequiredView(source, R.id.searchButton, "method 'onSearchClicked'");
        this.searchButton = searchButton;
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CurrentInfoListFragment target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.emptyView = null;
        target.swipeRefreshLayout = null;
        target.recyclerView = null;

        // Detaching the listener keeps later clicks from reaching a fragment whose views are gone.
        searchButton.setOnClickListener(null);
        searchButton = null;
    }
}
