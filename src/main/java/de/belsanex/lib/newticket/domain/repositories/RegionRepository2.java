/*
 * Builds the region list for the selected ticket. Regions are fetched through RegionApi behind a
 * one-entry cache and flattened into single items. They are kept only while the selected ticket
 * carries the REGION tag, filtered by the tariff zone names chosen in TicketOptionsState, and
 * marked selected when they match the region stored there. The items are then collected back into
 * one list and run on the schedulers from SchedulerTransformer. getRegions stores its assembled
 * pipeline in a field that select later re-subscribes to, so select must be called after
 * getRegions.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.schedulers.SchedulerTransformer;
import app.network.service.RegionApi;

import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class RegionRepository2 implements RegionRepository {
    private final RegionApi regionService;
    private final TicketRepository ticketSource;
    private final TicketOptionsState optionsState;
    private final SchedulerTransformer schedulers;

    /**
     * One cache instance per repository, shared by every subscription built through cachedRegions.
     */
    private ObservableSingleCache<List<Region>> regionCache = ObservableSingleCache.create();

    /**
     * Set by getRegions and read by select. It is null until getRegions has run.
     */
    private Observable<List<Region>> regions;

    public RegionRepository2(RegionApi regionService, TicketRepository ticketSource,
                            TicketOptionsState optionsState, SchedulerTransformer schedulers) {

        this.regionService = regionService;
        this.ticketSource = ticketSource;
        this.optionsState = optionsState;
        this.schedulers = schedulers;
    }

    /**
     * Each call rebuilds the whole pipeline and replaces the regions field. Nothing is fetched
     * until the returned Observable is subscribed.
     */
    @Override
    public Observable<List<Region>> getRegions() {

        // The tag check blocks on the first selected-ticket emission once for every region. A
        // ticket without the REGION tag therefore drops every item and yields an empty list rather
        // than an error.
        regions = cachedRegions()
                .filter(region ->ticketSource.getSelectedTicket()
                        .toBlocking()
                        .first().get().tags().contains(Ticket.Tag.REGION))
                // keep regions whose long name contains the chosen zone names
                .filter(region -> {
                    // Zones are read inside the lambda, so they reflect optionsState when each
                    // region is emitted, not when getRegions was called.
                    final solid.optional.Optional<TarifZone> startZoneOptional = optionsState.getStartTarifZone();
                    final String startZoneName = startZoneOptional.isPresent() ? startZoneOptional.get().name() : "";
                    final solid.optional.Optional<TarifZone> secondZoneOptional = optionsState.getSecondTarifZone();
                    final String secondZoneName = secondZoneOptional.isPresent() ? secondZoneOptional.get().name() : "";
                    // Absent zones become empty names. With both names empty every region passes;
                    // otherwise each non-empty name must occur in viaTextLongName, as a
                    // case-sensitive substring. Example: start "A" and second "B" keeps a region
                    // whose long name is "A-B" and drops "A-C".
                    if (TextUtils.isEmpty(secondZoneName) && TextUtils.isEmpty(startZoneName)) {
                        return true;
                    } else if (TextUtils.isEmpty(secondZoneName)) {
                        return region.viaTextLongName().contains(startZoneName);
                    } else if (TextUtils.isEmpty(startZoneName)) {
                        return region.viaTextLongName().contains(secondZoneName);
                    } else {
                        return region.viaTextLongName().contains(startZoneName) && region
                                .viaTextLongName()
                                .contains(secondZoneName);
                    }
                })
                .map(region -> {
                    // Matching uses exact equality on displayText, as in select().
                    final solid.optional.Optional<Region> regionOptional = optionsState.getRegion();
                    // With no stored region the item passes unchanged and keeps whatever selected
                    // flag it already had. Otherwise every item is rewritten: true for a match and
                    // false for the rest.
                    if (regionOptional != null && regionOptional.isPresent()) {
                        return region.withSelected(region.displayText().equals(regionOptional.get().displayText()));
                    } else {
                        return region;
                    }
                })
                .toList()
                .doOnNext(value -> Timber.d("value " + value))
                .compose(schedulers.applySchedulers());

        return regions;
    }

    @Override
    public Observable<List<Region>> select(Region region) {
        // Re-subscribes to the stored getRegions pipeline, so the fetch, the filters and the
        // stored-region marking run again before the flags are overridden. Every region whose
        // displayText equals the given one is selected. The choice is not written back to
        // optionsState.
        return regions
                .flatMap(regions -> Observable.from(regions)
                        .map(iterRegion -> iterRegion.withSelected(region.displayText().equals(iterRegion.displayText())))
                        .toList())
                .compose(schedulers.applySchedulers());
    }

    private Observable<Region> cachedRegions() {
        // The whole list passes through regionCache first. On error, clearCache is called before
        // the error reaches subscribers. flatMap then splits the list so the per-region filters in
        // getRegions see one Region at a time.
        return regionService.getRegions()
                .compose(regionCache.cache(1))
                .doOnError(throwable -> regionCache.clearCache())
                .flatMap(Observable::from);
    }
}
