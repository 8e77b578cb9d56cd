/*
 * Contract for tariff zone lookups, where each of the eight methods returns an Observable of
 * State, so callers observe loading, idle data and error transitions rather than plain values.
 * Three overloads of getTarifZoneRelations cover: the list without arguments, a ticket with two
 * zone objects, and a ticket with two zone IDs. checkTarifZoneRelations gives one relation for a
 * pair of zone IDs.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;

import java.util.List;

import rx.Observable;

public interface TarifZoneRepositoryContract {
    Observable<State<List<TarifZone>>> getTarifZones();

    Observable<State<TarifZone>> getTarifZoneById(String foreignId);

    Observable<State<TarifZone>> getCurrentTarifZone();

    Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations(Ticket ticket, TarifZone city, TarifZone from);

    Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations();

    Observable<State<TarifStation>> getCurrentTarifStation();

    Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations(Ticket ticket, String fromZoneId, String toZoneId);

    Observable<State<TarifZoneRelation>> checkTarifZoneRelations(String fromZoneId, String toZoneId);
}
