/*
 * Exposes a single country item by id, and the grouped country list, as rx Observables.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Country;

import java.util.List;

import rx.Observable;

public interface CountryRepository {

    Observable<Country.Item> getCountry(final String id);

    Observable<List<Country.Group>> getCountryGroup();
}
