/*
 * Looks up the loading indicator, search bar, result list and empty view by id in the given root
 * and stores them in the name-search fragment's fields. unbind clears them and the stored target
 * once.
 */
package de.belsanex.busguide.routeselection.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.belsanex.busguide.core.emptyview.EmptyView;
import de.belsanex.busguide.core.widgets.topbar.SearchTopBar;
import de.ivanto.bogestra.R;

public class SearchStationWithNameFragment_ViewBinding implements Unbinder {
	private SearchStationWithNameFragment target;

	public SearchStationWithNameFragment_ViewBinding(SearchStationWithNameFragment target, View source) {
		this.target = target;

		// Unlike the other three fields, loading is fetched as a plain View with no cast; the
		// fragment only calls setVisibility on it.
		target.loading = Utils.findRequiredView(source, R.id.loading, "field 'loading'");
		target.topBar = Utils.findRequiredViewAsType(source, R.id.searchTopBar, "field 'topBar'", SearchTopBar.class);
		target.list = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'list'", RecyclerView.class);
		target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", EmptyView.class);
	}

	@Override
	public void unbind() {
		SearchStationWithNameFragment target = this.target;
		// A second unbind throws, since the first one nulled target.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.loading = null;
		target.topBar = null;
		target.list = null;
		target.emptyView = null;
	}
}
