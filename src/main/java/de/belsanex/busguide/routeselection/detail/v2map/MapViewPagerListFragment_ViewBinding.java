/*
 * Binds the fragment's list field to the RecyclerView with id list in the given view and sets it
 * back to null on unbind; a second unbind throws IllegalStateException.
 */
package de.belsanex.busguide.routeselection.detail.v2map;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.ivanto.bogestra.R;

public class MapViewPagerListFragment_ViewBinding implements Unbinder {
	private MapViewPagerListFragment target;

	public MapViewPagerListFragment_ViewBinding(MapViewPagerListFragment target, View source) {
		this.target = target;

		// Fails if the view is missing or is not a RecyclerView, so the layout must contain it.
		target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		MapViewPagerListFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.list = null;
	}
}
