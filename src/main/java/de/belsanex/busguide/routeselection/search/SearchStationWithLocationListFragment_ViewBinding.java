/*
 * Binds the four views of a station list screen into the fragment's fields and clears them again.
 * The constructor does every lookup once against the given root view, and unbind may then be
 * called once.
 */
package de.belsanex.busguide.routeselection.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.AppToolbar;
import de.ivanto.bogestra.R;

public class SearchStationWithLocationListFragment_ViewBinding implements Unbinder
{
	/**
	 * Kept so that unbind can reach the fragment, and set to null on the first unbind, which marks
	 * this binding as used up.
	 */
	private SearchStationWithLocationListFragment target;

	public SearchStationWithLocationListFragment_ViewBinding( SearchStationWithLocationListFragment target, View source )
	{
		this.target = target;

		// Each lookup throws if the id is missing from source or the view is not of the requested
		// class, so a layout without one of these ids fails at binding time rather than later.
		target.toolbar = Utils.findRequiredViewAsType( source, R.id.toolbar, "field 'toolbar'", AppToolbar.class );
		target.list = Utils.findRequiredViewAsType( source, R.id.recycler_view, "field 'list'", RecyclerView.class );
		target.emptyView = Utils.findRequiredViewAsType( source, R.id.emptyView, "field 'emptyView'", EmptyView.class );
		target.swipeRefreshLayout = Utils.findRequiredViewAsType( source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class );
	}

	@Override
	public void unbind()
	{
		SearchStationWithLocationListFragment target = this.target;
		if ( target == null )
		{
			// A second unbind ends here because the first one nulled the stored target.
			throw new IllegalStateException( "Bindings already cleared." );
		}
		this.target = null;

		target.toolbar = null;
		target.list = null;
		target.emptyView = null;
		target.swipeRefreshLayout = null;
	}
}
