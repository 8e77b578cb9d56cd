/*
 * Shows each PartialRoute of the adapter's data as a PartialRouteInfoView and tells that view
 * whether it is the last row. Recycled rows reuse the view stored in a ViewHolder tag.
 * setWalkwayDistance writes a distance into the first walkway, interchange or bus-on-demand
 * section and then refreshes the list.
 */
package de.belsanex.busguide.routeselection.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.belsanex.busguide.core.baseclasses.AbstractBaseAdapter;
import de.belsanex.busguide.routeselection.model.PartialRoute;

import java.util.List;

public class PartialRouteAdapter extends AbstractBaseAdapter<PartialRoute> {

	public PartialRouteAdapter(Context context) {
		super(context);
	}

	static class ViewHolder {
		PartialRouteInfoView infoView;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewGroup) {
		ViewHolder holder;
		// A new row creates its view once and stores the holder in the tag; a recycled row reads
		// the holder back. The cast therefore assumes every recycled row came from this method.
		if (view == null) {
			PartialRouteInfoView partialRouteInfoView = new PartialRouteInfoView(getContext());
			view = partialRouteInfoView;
			holder = new ViewHolder();
			holder.infoView = partialRouteInfoView;
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		PartialRoute partialRoute = getItem(position);
		// Example: with 3 sections, only position 2 gets isLast true, and the info view passes
		// that flag on to its dash line.
		boolean isLast = position == getCount() - 1;

		holder.infoView.setPartialRoute(partialRoute, isLast);
		return view;
	}

	/**
	 * setzt die Distanz der ersten Gehweg- oder Rufbus-Teilstrecke der Liste
	 *
	 * @param walkingdistanz entspricht der zurückzulegenden Distanz
	 */
	public void setWalkwayDistance(double walkingdistanz) {
		List<PartialRoute> partialRoutes = getData();
		// With no data there is nothing to update, and no refresh is requested.
		if (partialRoutes == null) return;

		for (PartialRoute partialRoute : partialRoutes) {
			if (partialRoute.isWalkwayOrInterchange() || partialRoute.isBusOnDemand()) {
				partialRoute.setDistance(walkingdistanz);
				// break stops after the first match, so later walking sections keep their old
				// distance. If nothing matches, the list is still refreshed.
				break;
			}

		}
		notifyDataSetChanged();
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}


}
