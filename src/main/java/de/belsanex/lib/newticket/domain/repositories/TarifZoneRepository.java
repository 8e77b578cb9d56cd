/*
 * Supplies tariff zones, zone relations and the zone at the device location as State streams that
 * start with loading and then carry idle data or an error. The full zone list and the "B" relation
 * list are fetched once, cached, and dropped from the cache on error so that a later call retries.
 * Zones pass through filterByTicket, which reads the selected ticket and multi-ticket once per
 * subscription, keeps zones matching the price level and, for useCity tickets, renames them to
 * their city. Some streams append never() so that they stay open after delivering.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.location.data.LocationRepository;
import app.schedulers.SchedulerTransformer;
import app.network.service.TarifZoneApi;

import java.util.List;

import rx.Observable;

import solid.optional.Optional;

import solid.stream.Stream;

import solid.collections.Pair;

import solid.collectors.ToList;

public class TarifZoneRepository implements TarifZoneRepositoryContract {

    private final TarifZoneApi api;
    private final TicketRepository ticketStore;
    private final LocationRepository locationProvider;
    private final SchedulerTransformer schedulers;
    private final TicketRepository2 multiTicketStore;
    /**
     * The caches hold raw API results; filterByTicket runs after the cache, so a change of
     * selected ticket changes the output without a new fetch.
     */
    private ObservableSingleCache<List<TarifZone>> cachedTarifZones = ObservableSingleCache.create();
    private ObservableSingleCache<List<TarifZoneRelation>> cachedRelations = ObservableSingleCache.create();


    public TarifZoneRepository(TarifZoneApi api, TicketRepository ticketStore, LocationRepository locationProvider, TicketRepository2 multiTicketStore, SchedulerTransformer schedulers) {
        this.api = api;
        this.ticketStore = ticketStore;
        this.multiTicketStore = multiTicketStore;
        this.locationProvider = locationProvider;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations() {
        // Keeps only relations with zeitTarif set and a non-null startZoneId; an error clears the
        // cache and becomes State.error.
        return api.getRelationsTarifZone("B")
                .compose(cachedRelations.cache(1))
                .doOnError(__ -> cachedRelations.clearCache())
                .map(s -> Stream.stream(s)
                        .filter(item -> item.zeitTarif() && item.startZoneId() != null)
                        .collect(ToList.toList()))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    @Override
    public Observable<State<TarifStation>> getCurrentTarifStation() {
        // If no location is emitted, switchIfEmpty yields idle with no data.
        return locationProvider.currentLocation()
                .flatMap(location -> api.getCurrentTarifZone(location.getLatitude(), location.getLongitude()))
                .map(State::idle)
                .switchIfEmpty(Observable.just(State.idle()))
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());

    }

    @Override
    public Observable<State<TarifZone>> getCurrentTarifZone() {
        // Stations without a zone are dropped, and the zone goes through filterByTicket; if it is
        // filtered out, the result is idle with no data.
        return locationProvider.currentLocation()
                .flatMap(location -> api.getCurrentTarifZone(location.getLatitude(), location.getLongitude())
                        .filter(s -> s != null && s.tarifZone() != null)
                        .map(TarifStation::tarifZone)
                        .compose(this::filterByTicket)
                )
                .map(State::idle)
                .switchIfEmpty(Observable.just(State.idle()))
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    @Override
    public Observable<State<TarifZone>> getTarifZoneById(String foreignId) {
        // Searches the cached, ticket-filtered list for the first zone whose foreignSystemID
        // equals foreignId, so foreignId must be non-null.
        return getTarifZones()
                .map(tarifZoneState -> tarifZoneState
                        .mapDataIfPresent(tarifZones ->
                                Stream.stream(tarifZones)
                                        .filter(tarifZone -> foreignId.equals(tarifZone.foreignSystemID()))
                                        .first()
                                        .orNull()));
    }

    @Override
    public Observable<State<TarifZoneRelation>> checkTarifZoneRelations(String relationFrom, String relationTo) {
        // The IDs are joined with a comma, for example "12" and "34" become "12,34". The first
        // zeitTarif relation becomes the data; none gives idle with no data.
        return api.getRelationsTarifZone(String.format("%s,%s", relationFrom, relationTo), "")
                .flatMap(Observable::from)
                .filter(TarifZoneRelation::zeitTarif)
                .toList()
                .map(tarifZoneRelations -> {
                    if(tarifZoneRelations.size() > 0) {
                        return State.idle(tarifZoneRelations.get(0));
                    }

                    return State.<TarifZoneRelation>idle();
                })
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());

    }

    @Override
    public Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations(Ticket ticket, TarifZone city, TarifZone from) {
        // Passes the ticket's custom1 as the second argument; never() keeps the stream from
        // completing after the result.
        return api.getRelationsTarifZone(String.format("%s,%s", city.foreignSystemID(), from.foreignSystemID()), ticket.custom1())
                .flatMap(Observable::from)
                .filter(TarifZoneRelation::zeitTarif)
                .toList()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading())
                .concatWith(Observable.never());
    }

    @Override
    public Observable<State<List<TarifZone>>> getTarifZones() {
        return

                api.getTarifZones()
                        .compose(cachedTarifZones.cache(1))
                        .doOnError(__ -> cachedTarifZones.clearCache())
                        .flatMap(Observable::from)
                        .compose(this::filterByTicket)
                        .toList()
                        .map(State::idle)
                        .onErrorReturn(State::error)
                        .compose(schedulers.applySchedulers())
                        .startWith(State.loading())
                        .concatWith(Observable.never());
    }

    @Override
    public Observable<State<List<TarifZoneRelation>>> getTarifZoneRelations(Ticket ticket, String from, String to) {
        // Unlike the other per-ticket overload, this one does not filter on zeitTarif.
        return api.getRelationsTarifZone(String.format("%s,%s", from, to), ticket.custom1())
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    /**
     * With a ticket selected: a custom1 other than "A" keeps every zone. An "A" ticket without a
     * Preisstufe option keeps zones whose priceLevel contains "A"; with that option, it keeps
     * zones whose priceLevel equals an option value. With no ticket, a multi-ticket priceLevel
     * such as "Preisstufe A" trims to "A", which keeps zones whose priceLevel contains "A". Every
     * other case keeps the zone.
     */
    private Observable<TarifZone> filterByTicket(Observable<TarifZone> tarifZones) {
        // Each take(1) reads one current selection, so combineLatest emits exactly one pair once
        // both have emitted.
        Observable<TarifZone> filteredPriceLevelTarifZones = Observable.combineLatest(
                multiTicketStore.getSelectedMultiTicket().take(1),
                ticketStore.getSelectedTicket().take(1),
                Pair::new
        ).flatMap(multiTicketTicketPair -> tarifZones.filter(tarifZone -> {
                    final Optional<OrderProduct> selectedProductOptional = multiTicketTicketPair.first;
                    final Optional<Ticket> selectedTicketOptional = multiTicketTicketPair.second;
                    if (selectedTicketOptional.isPresent()) {
                        if (!"A".equals(selectedTicketOptional.get().custom1())) {
                            return true;
                        }
                        List<TicketOption> ticketOptions = selectedTicketOptional.get().options();
                        if (ticketOptions != null){
                            final boolean isFareStageTicket = Stream.stream(ticketOptions)
                                    .filter(s -> "Preisstufe".equals(s.name()))
                                    .first()
                                    .isPresent();

                            if (!isFareStageTicket) {
                                return tarifZone.priceLevel() != null && tarifZone.priceLevel().contains("A");
                            }else{
                                return Stream.stream(ticketOptions)
                                            .filter(s -> "Preisstufe".equals(s.name()) && s.value().equals(tarifZone.priceLevel()))
                                            .first()
                                            .isPresent();
                            }
                        }
                    }else{
                        if(selectedProductOptional.isPresent()){
                            String priceLevel = selectedProductOptional.get().priceLevel().replace("Preisstufe", "").trim();
                            if(!"A".equals(priceLevel)) return true;
                            if(tarifZone.priceLevel() != null){
                                return tarifZone.priceLevel().contains(priceLevel);
                            }
                        }
                    }
                    return true;
                })
        );

        // If the selected ticket has the attribute useCity set to "true", zones with a non-empty
        // city take the city as their name; otherwise the unrenamed stream is used. distinct by
        // name then keeps only the first zone per city, so two zones in one city collapse to one.
        return ticketStore.getSelectedTicket()
                .take(1)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .map(Ticket::attrs)
                .flatMap(Observable::from)
                .filter(ticketAttr -> "useCity".equals(ticketAttr.name()) && "true".equals(ticketAttr.value()))
                .flatMap(__ -> filteredPriceLevelTarifZones
                        .map(tarifZone -> {
                            if (!TextUtils.isEmpty(tarifZone.city())) return tarifZone.withName(tarifZone.city());
                            return tarifZone;
                        })
                )
                .switchIfEmpty(filteredPriceLevelTarifZones)
                .distinct(TarifZone::name);
    }
}
