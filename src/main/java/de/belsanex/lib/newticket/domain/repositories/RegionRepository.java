package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Region;

import java.util.List;

import r.e_2;

/**
 * Supplies regions; select takes one region and yields a list of regions.
 */
public interface RegionRepository {

    e_2<List<Region>> getRegions();

    e_2<List<Region>> select(Region region);
}
