package de.belsanex.busguide.routeselection.deeplink;

import android.content.Intent;

import de.belsanex.busguide.routeselection.model.Station;

import io.reactivex.Maybe;

import solid.optional.Optional;

/**
 * Holds the parts of the last parsed deep link. Parts that were never set are returned as
 * Optional.empty().
 */
public interface DeepLinkRepository {
	void saveData(Intent intent);

	void clear();

	Optional<ViewType> getViewType();

	Optional<Station> getDestination();

	Optional<Maybe<Station>> getNavigation();

	/**
	 * The position stays stored until clear is called.
	 */
	void setAmazonPayTicket(int position);

	Optional<Integer> amazonPayTicket();

	Optional<DeepLinkParams> deepLinkParams();
}
