package de.belsanex.busguide.routeselection.deeplink;

import android.content.Intent;

import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Maybe;

import s.c.a_2;

/**
 * Holds the parts of the last parsed deep link. Parts that were never set are returned as
 * a_2.empty().
 */
public interface DeepLinkRepository {
	void saveDate(Intent intent);

	void clear();

	a_2<ViewType> getViewType();

	a_2<Station> getDestination();

	a_2<Maybe<Station>> getNavigation();

	/**
	 * The position stays stored until clear is called.
	 */
	void setAmazonPayTicket(int position);

	a_2<Integer> amazonPayTicket();

	a_2<DeepLinkParams> deepLinkParams();
}
