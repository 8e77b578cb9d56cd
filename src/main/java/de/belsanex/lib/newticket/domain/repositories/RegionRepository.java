/*
 * Declares reactive access to the region list and to selecting a region, both yielding region
 * lists.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Region;

import java.util.List;

import rx.Observable;

public interface RegionRepository {

    Observable<List<Region>> getRegions();

    Observable<List<Region>> select(Region region);
}
