/*
 * Drives a ticket detail screen. It reads the selected ticket's tags, either from the shop cart's
 * tag stream or from a list passed in, and hands each tag to a loader. A loader takes a fresh pick
 * from the station store, restores a value kept in the options state, or fetches the current zone
 * or station, and pushes State values to the view. The options state (ticketTagRepository) is the
 * shared store of every user selection, and validTags later reads it to decide whether the ticket
 * is complete. Call create, then one setDetailView overload, then the user callbacks, and finally
 * destroy, which cancels all subscriptions and detaches the view.
 */
package app.presenter;

import android.support.v4.util.Pair;
import android.text.TextUtils;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxApiKt;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Region;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.RegionRepository;
import de.belsanex.lib.newticket.domain.repositories.TicketOptionsState;
import de.belsanex.lib.newticket.domain.repositories.StationStore;
import de.belsanex.lib.newticket.domain.repositories.AuthRepository;
import de.belsanex.lib.newticket.domain.repositories.TarifZoneRepositoryContract;
import de.belsanex.lib.newticket.domain.repositories.TicketRepository2;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.text.StringsKt;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

import timber.log.Timber;

/**
 * Holds one view and thirteen subscription handles. Each handle is replaced when its loader runs
 * again and is cancelled in destroy, so the presenter is meant to live for as long as one attached
 * view.
 */
public class TicketDetailPresenter {
    private TarifZoneRepositoryContract tarifZoneRepository;
    /**
     * Shared selection store that every loader restores from and writes to: zones, station, wabes,
     * dates, region, zone relation, ticket option, bike box and book period. validTags judges
     * completeness only from what is stored here and in the bike box term flag.
     */
    private TicketOptionsState ticketTagRepository;
    /**
     * Holds fresh picks made on another screen. The start station and both wabes are removed from
     * it once accepted, so a later load falls back to the value stored in ticketTagRepository.
     */
    private StationStore stationSelectionRepository;
    private ShopCart shopCartRepository;
    private TicketPurchaseRepository purchaseRepository;
    private RegionRepository regionRepository;
    private TicketRepository ticketRepository;

    private TicketDetailView view;

    /**
     * Every handle starts out already unsubscribed. This lets destroy and the
     * unsubscribe-before-reassign calls run safely even when the loader behind a handle never
     * subscribed.
     */
    private Subscription startZoneSubscription = Subscriptions.unsubscribed();
    private Subscription startStationSubscription = Subscriptions.unsubscribed();
    private Subscription tagSubscription = Subscriptions.unsubscribed();
    private Subscription optionsSubscription = Subscriptions.unsubscribed();
    private Subscription updateOptionSubscription = Subscriptions.unsubscribed();
    private Subscription startWabeSubscription = Subscriptions.unsubscribed();
    private Subscription destinationWabeSubscription = Subscriptions.unsubscribed();
    private Subscription ticketDateSubscription = Subscriptions.unsubscribed();
    private Subscription regionsSubscription = Subscriptions.unsubscribed();
    private Subscription regionSubscription = Subscriptions.unsubscribed();
    private Subscription selectedTicketSubscription = Subscriptions.unsubscribed();
    private Subscription zoneRelationsSubscription = Subscriptions.unsubscribed();
    private Subscription tarifDescriptionSubscription = Subscriptions.unsubscribed();

    /**
     * Supplies the selected bike box place, its boxes and booking periods, and the term-accepted
     * flag that is read with or(false), so an absent flag counts as unchecked.
     */
    private BikeBoxRepository bikeBoxRepository;
    private AuthRepository userSessionRepository;
    private TicketRepository2 myTicketsRepository;

    /**
     * Private so instances come only from create, which takes every dependency from the DI
     * component.
     */
    private TicketDetailPresenter(TarifZoneRepositoryContract tarifZoneRepositoryContract,
                                  TicketOptionsState ticketTagRepositoryContract,
                                  StationStore stationStoreContract,
                                  ShopCart ticketShopCartRepository,
                                  TicketPurchaseRepository ticketPurchaseRepository,
                                  RegionRepository regionRepository, TicketRepository ticketRepository,
                                  BikeBoxRepository bikeBoxRepository, AuthRepository userSessionRepository, TicketRepository2 myTicketsRepository) {
        this.tarifZoneRepository = tarifZoneRepositoryContract;
        this.ticketTagRepository = ticketTagRepositoryContract;
        this.stationSelectionRepository = stationStoreContract;
        this.shopCartRepository = ticketShopCartRepository;
        this.purchaseRepository = ticketPurchaseRepository;
        this.regionRepository = regionRepository;
        this.ticketRepository = ticketRepository;
        this.bikeBoxRepository = bikeBoxRepository;
        this.userSessionRepository = userSessionRepository;
        this.myTicketsRepository = myTicketsRepository;
    }

    /**
     * Pulls all ten repositories from the component in constructor order. The presenter does not
     * decide which instances are shared; the component does.
     */
    public static TicketDetailPresenter create(RepositoryComponent repositoryComponent) {
        return new TicketDetailPresenter(repositoryComponent.tarifZoneRepository(),
                repositoryComponent.ticketTagRepository(),
                repositoryComponent.stationSelectionRepository(),
                repositoryComponent.ticketShopCartRepository(),
                repositoryComponent.ticketPurchaseRepository(),
                repositoryComponent.regionRepository(),
                repositoryComponent.ticketRepository(),
                repositoryComponent.bikeBoxRepository(),
                repositoryComponent.userSessionRepository(),
                repositoryComponent.myTicketsRepository());
    }

    /**
     * View-first setup: the view must be stored before the loaders run, because they call it
     * synchronously. Tags then come from the shop cart's tag stream, so every new tag list that
     * stream emits is dispatched again.
     */
    public void setDetailView(TicketDetailView view) {
        this.view = view;
        purchaseRepository.reset();
        loadTicketDetails();
        loadTarifDescription();
    }

    /**
     * Same as the other overload, but it dispatches the given list once instead of following the
     * shop cart stream. A null list skips tag dispatch, while ticket options and the tariff
     * description still load.
     */
    public void setDetailView(TicketDetailView view, List<Ticket.Tag> tags) {
        this.view = view;
        purchaseRepository.reset();
        loadTags(tags);
        loadTarifDescription();
    }

    /**
     * One row of the options view. The option is paired with whether the row is shown as chosen.
     */
    public class TicketOptionItem {
        public TicketOption option;
        public boolean selected;
    }

    /**
     * One zone relation row. selected is true when the relation equals the one stored in
     * ticketTagRepository.
     */
    public class ZoneRelationItem {
        public TarifZoneRelation relation;
        public boolean selected;

        public ZoneRelationItem(TarifZoneRelation relation, boolean selected) {
            this.relation = relation;
            this.selected = selected;
        }
    }

    /**
     * One booking period row. price is null when the ticket repository has no TicketOption for
     * that period.
     */
    public class BookPeriodItem {
        public BookPeriod period;
        public boolean selected;
        public Double price;

        public BookPeriodItem(BookPeriod period, Double price, boolean selected) {
            this.period = period;
            this.selected = selected;
            this.price = price;
        }
    }

    /**
     * Checkbox state for the bike box term. typeBox is isTypeBox of the selected place, and
     * termChecked is the stored term flag or the toggled value.
     */
    public class BikeBoxCheckState {
        public boolean typeBox;
        public boolean termChecked;

        public BikeBoxCheckState(boolean typeBox, boolean termChecked) {
            this.typeBox = typeBox;
            this.termChecked = termChecked;
        }
    }

    /**
     * One bike box row for a box-type place. selected is true when the box equals the box stored
     * in ticketTagRepository.
     */
    public class BikeBoxItem {
        public BikeBox box;
        public boolean selected;
        public boolean typeBox;

        public BikeBoxItem(BikeBox box, boolean typeBox, boolean selected) {
            this.box = box;
            this.typeBox = typeBox;
            this.selected = selected;
        }
    }

    /**
     * Reads only the first multi-ticket emission, and continues only when no multi ticket is
     * selected. It then follows the single selected ticket and shows its tariff description
     * whenever that description is present and non-empty. Errors are only printed.
     */
    private void loadTarifDescription() {
        tarifDescriptionSubscription = myTicketsRepository.getSelectedMultiTicket()
                .take(1)
                .filter(opt -> !opt.isPresent())
                .flatMap(opt -> ticketRepository.getSelectedTicket())
                .filter(opt -> opt.isPresent() && !TextUtils.isEmpty(opt.get().tarifDescription()))
                .map(opt -> opt.get().tarifDescription())
                .subscribe(description -> view.showTarifDescription(description), Throwable::printStackTrace);
    }


    /**
     * Whether the selected ticket's login requirement is met: a bike box ticket needs a logged-in
     * session (the result is the session's logged-in state); every other ticket yields true.
     * Requires a selected ticket, because the Optional is unwrapped unchecked.
     */
    public boolean hasRequiredLogin() {
        Ticket ticket = ticketRepository.getSelectedTicket().toBlocking().first().get();
        if (ticket.isBikeBoxTicket()) {
            return userSessionRepository.loggedIn();
        }
        return true;
    }

    /**
     * Shows the selected bike box place. Nothing happens when no place is selected.
     */
    private void loadBikeBoxSpace() {
        bikeBoxRepository.selectedPlace().ifPresent(l -> view.showBikeBoxSpace(l));
    }

    /**
     * Passes the stored book period to selectPeriod, or null when there is none, so the period
     * list and the matching ticket option are rebuilt. A null period also clears the ticket
     * option.
     */
    private void loadBikeBoxTerm() {
        Optional<BookPeriod> period = ticketTagRepository.getBookPeriod();
        if (period.isPresent()) {
            selectPeriod(period.get());
        } else {
            selectPeriod(null);
        }

        // Requires a selected place, because get() is called unchecked. For a box-type place with
        // no box chosen yet, the term checkbox is not shown at all.
        Optional<BikeBoxPlace> place = bikeBoxRepository.selectedPlace();
        if (!ticketTagRepository.getBikeBox().isPresent() && BikeBoxApiKt.isTypeBox(place.get())) {
            return;
        }
        view.showCheckBox(new BikeBoxCheckState(BikeBoxApiKt.isTypeBox(place.get()), bikeBoxRepository.checkTerm().or(false)));
    }

    /**
     * For a box-type place it lists only the available boxes, sorted by number and marked against
     * the stored box. Any other place lists booking periods instead. Both paths then refresh the
     * term section through loadBikeBoxTerm.
     */
    private void loadBikeBoxes() {
        Optional<BikeBoxPlace> place = bikeBoxRepository.selectedPlace();
        final Optional<BikeBox> selectedBikeBox = ticketTagRepository.getBikeBox();
        place.ifPresent(pl -> {
            boolean typeBox = BikeBoxApiKt.isTypeBox(pl);
            if (typeBox) {
                view.showBikeBoxes(typeBox, pl, Stream.stream(pl.getBikeParkingFacility().getBikeBoxes())
                        .sort((o1, o2) -> o1.getNumber().compareTo(o2.getNumber()))
                        .filter(BikeBox::getAvailable)
                        .map(b -> new BikeBoxItem(b, typeBox, selectedBikeBox.isPresent() && selectedBikeBox.get().equals(b)))
                        .collect(ToList.toList()));
            } else {
                view.showBookPeriods(getBookPeriodItems(pl));
            }
        });
        loadBikeBoxTerm();
    }

    /**
     * Blocks until the facility's available boxes have been flattened into their booking periods.
     * distinct keeps only the first period seen for each booking period type. For example, two
     * available boxes that each offer a period of the same type produce one row.
     */
    private List<BookPeriodItem> getBookPeriodItems(BikeBoxPlace place) {
        List<BookPeriod> periods = Observable.from(place.getBikeParkingFacility().getBikeBoxes())
                .filter(BikeBox::getAvailable)
                .flatMap(b -> Observable.from(b.getBikeBoxType().getBookingPeriods()))
                .distinct(BookPeriod::getBookingPeriodType)
                .toList().toBlocking().first();
        // The stored period is read once, and each row is marked by equals against it, after its
        // price has been looked up for the selected ticket.
        final Optional<BookPeriod> selectedPeriod = ticketTagRepository.getBookPeriod();
        return Stream.stream(periods)
                .map(p -> new BookPeriodItem(p, getBookPeriodPrice(p), selectedPeriod.isPresent() && selectedPeriod.get().equals(p)))
                .collect(ToList.toList());
    }

    /**
     * Blocks for the first selected-ticket emission and unwraps it unchecked, so a ticket must be
     * selected. The result is null when the repository returns no option for the period.
     */
    private Double getBookPeriodPrice(BookPeriod bookPeriod) {
        Ticket ticket = ticketRepository.getSelectedTicket().toBlocking().first().get();
        TicketOption option = ticketRepository.getTicketPrice(ticket, bookPeriod);
        return option == null ? null : option.price();
    }

    /**
     * Each of the three streams presets a fixed start tariff zone for one ticket. The match is
     * literal.endsWith(name), which holds when the ticket name equals the literal or is its
     * trailing part. For example, a ticket named "Netz 2020" also matches "Aktionsticket Netz
     * 2020". These run before tags are dispatched, so loadStartZone can restore the preset zone.
     */
    private void loadTicketDetails() {
        Subscription gelsenkirchenSubscription = shopCartRepository.getSelectedTicket()
                .map(State::data)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(t -> "24-StundenTicket (P+R)".endsWith(t.name()))
                .map(t -> TarifZone.create("VRR70", "26", "Gelsenkirchen", "A2"))
                .subscribe(zone -> {
                    ticketTagRepository.setStartTarifZone(zone);
                }, Throwable::printStackTrace);

        Subscription bochumSubscription = shopCartRepository.getSelectedTicket()
                .map(State::data)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(t -> "Aktionsticket Netz 2020".endsWith(t.name()))
                .map(t -> TarifZone.create("VRR70", "36", "Bochum", "A3"))
                .subscribe(zone -> {
                    ticketTagRepository.setStartTarifZone(zone);
                }, Throwable::printStackTrace);

        Subscription krefeldSubscription = shopCartRepository.getSelectedTicket()
                .map(State::data)
                .filter(Optional::isPresent)
                .map(Optional::get)
                .filter(t -> "EinzelTicket 1,99 € Krefeld".endsWith(t.name()))
                .map(t -> TarifZone.create("VRR70", "32", "Krefeld", "A2"))
                .subscribe(zone -> {
                    ticketTagRepository.setStartTarifZone(zone);
                }, Throwable::printStackTrace);

        // Bundles the three streams into one handle, so a single unsubscribe in destroy cancels
        // all of them.
        selectedTicketSubscription = Subscriptions.from(gelsenkirchenSubscription, bochumSubscription, krefeldSubscription);

        // Drops null tag lists. Each list is flattened into (tag, whole list) pairs, so
        // dispatchTag sees every tag together with the full list. A new emission dispatches all of
        // its tags again.
        tagSubscription = shopCartRepository.getTicketTags()
                .filter(tags -> {
                    return tags != null;
                })
                .flatMap(tags -> Observable.from(tags).map(t -> new Pair<>(t, tags)))
                .doOnNext(t -> Timber.d("Ticket tag " + t.first))
                .subscribe(tag -> {
                    dispatchTag(tag.first, tag.second);
                }, err -> {
                    err.printStackTrace();
                    Timber.e(err, "load");
                });

        // Ticket options follow their own shop cart stream, independent of the tags.
        loadTicketOptions();
    }

    /**
     * A restored zone wins, and no request is made. Otherwise the current tariff zone is fetched.
     * On success the zone is stored, regions load only while a view is attached, and zone
     * relations reload when the ticket also has SECOND_ZONE. dependOnSecondZone is passed in by
     * dispatchTag from the tag list.
     */
    private void loadStartZone(boolean dependOnSecondZone) {
        final Optional<TarifZone> restoredStartTarifZone = ticketTagRepository.getStartTarifZone();
        if (restoredStartTarifZone.isPresent()) {
            // The empty idle state is sent before the restored zone, so the field is first cleared
            // and then filled.
            view.showStartZone(State.idle());
            view.showStartZone(State.idle(restoredStartTarifZone.get()));
        } else {
            startZoneSubscription = tarifZoneRepository.getCurrentTarifZone()
                    .subscribe(new RxStateUtils.CompletableStateObserver<TarifZone>() {
                        @Override
                        public void onError(Throwable error, Optional<TarifZone> state) {
                            Timber.e(error, "loadStartTarifZone:getCurrentTarifZone");
                            if (view != null) {
                                view.showLoadingView(false);
                                view.showStartZone(State.idle());
                            }
                        }

                        @Override
                        public void onIdle(Optional<TarifZone> state) {
                            if (state.isPresent()) {
                                if (view != null) {
                                    view.showLoadingView(false);
                                    view.showStartZone(State.idle(state.get()));
                                    loadRegions();
                                }
                                // Stored even after destroy has detached the view, so a later
                                // screen can restore it.
                                ticketTagRepository.setStartTarifZone(state.get());
                                if (dependOnSecondZone) {
                                    loadZoneRelations();
                                }
                            }
                        }

                        @Override
                        public void onLoading(Optional<TarifZone> state) {
                            view.showLoadingView(true);
                            view.showStartZone(State.loading());
                        }
                    });
        }
    }

    /**
     * Checks three sources in priority order. The first is a fresh pick in the station store,
     * which is stored in ticketTagRepository and then removed from the store. Next comes the
     * station already stored. Last is the current tariff station from the repository.
     */
    private void loadStartStation() {
        Optional<TarifStation> station = stationSelectionRepository.getStartStation();
        Timber.d("StartTarifStation **1 " +station);
        if (station.isPresent()) {
            view.showStartStation(State.idle());
            final TarifStation s = station.get();
            ticketTagRepository.setStartTarifStation(s);
            // Consuming the pick means the next load takes the restored branch instead of treating
            // the same station as a new pick.
            stationSelectionRepository.removeStartStation();
            view.showStartStation(State.idle(s));
            view.showLoadingView(false);
        } else {
            final Optional<TarifStation> restored = ticketTagRepository.getStartTarifStation();
            Timber.d("StartTarifStation **2 " + restored);
            if (restored.isPresent()) {
                view.showStartStation(State.idle(restored.get()));
            } else {
                startStationSubscription = tarifZoneRepository.getCurrentTarifStation().subscribe(new RxStateUtils.CompletableStateObserver<TarifStation>() {
                    @Override
                    public void onError(Throwable error, Optional<TarifStation> state) {
                        Timber.e(error, "loadStartStation:getCurrentTarifStation");
                        if (view != null) {
                            view.showLoadingView(false);
                            view.showStartStation(State.idle());
                        }
                    }

                    @Override
                    public void onIdle(Optional<TarifStation> state) {
                        if (state.isPresent()) {
                            if (view != null) {
                                view.showLoadingView(false);
                                view.showStartStation(State.idle(state.get()));
                            }
                            ticketTagRepository.setStartTarifStation(state.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<TarifStation> state) {
                        view.showLoadingView(true);
                        view.showStartStation(State.loading());
                    }
                });
            }
        }
    }

    /**
     * Cancels any earlier request first. A fresh start wabe pick is checked against the stored
     * destination wabe. A found relation accepts the pick and stores its price level. No relation
     * discards the pick and shows an error, leaving the earlier start wabe stored. Without a
     * destination the pick is accepted as is. With no pick, the stored wabe or else the current
     * station is used.
     */
    private void loadStartWabe() {
        startWabeSubscription.unsubscribe();
        view.showStartWabe(State.idle());
        Optional<TarifStation> station = stationSelectionRepository.getStartWabe();
        if (station.isPresent()) {
            final TarifStation s = station.get();
            Optional<TarifStation> wabe = ticketTagRepository.getDestinationWabe();
            if (wabe.isPresent()) {
                // The relation is looked up in start-to-destination order: the picked start wabe
                // first, then the stored destination.
                startWabeSubscription = tarifZoneRepository.checkTarifZoneRelations(s.wabe(), wabe.get().wabe()).subscribe(new RxStateUtils.CompletableStateObserver<TarifZoneRelation>() {
                    @Override
                    public void onError(Throwable error, Optional<TarifZoneRelation> state) {
                        Timber.e(error, "loadStartWabeView:checkTarifZoneRelations");
                        if (view != null) {
                            view.showLoadingView(false);
                        }
                    }

                    @Override
                    public void onIdle(Optional<TarifZoneRelation> state) {
                        if (state.isPresent()) {
                            ticketTagRepository.setStartWabe(s);
                            stationSelectionRepository.removeStartWabe();
                            // The price level of the matched relation is what ticketTagRepository
                            // keeps for the wabe-to-wabe fare.
                            ticketTagRepository.setA2WPriceLevel(state.get().priceLevel());
                            if (view != null) {
                                view.showLoadingView(false);
                                view.showStartWabe(State.idle(s));
                            }
                        } else {
                            stationSelectionRepository.removeStartWabe();
                            if (view != null) {
                                view.showLoadingView(false);
                                view.showRelationZoneError();
                            }
                        }
                    }

                    @Override
                    public void onLoading(Optional<TarifZoneRelation> state) {
                        view.showLoadingView(true);
                    }
                });
            } else {
                view.showLoadingView(false);
                ticketTagRepository.setStartWabe(s);
                stationSelectionRepository.removeStartWabe();
                view.showStartWabe(State.idle(s));
            }
        } else {
            final Optional<TarifStation> restored = ticketTagRepository.getStartWabe();
            if (restored.isPresent()) {
                view.showStartWabe(State.idle(restored.get()));
            } else {
                // Unlike the start station branch, a failure here leaves the start wabe empty;
                // nothing is written to ticketTagRepository.
                startWabeSubscription = tarifZoneRepository.getCurrentTarifStation().subscribe(new RxStateUtils.CompletableStateObserver<TarifStation>() {
                    @Override
                    public void onError(Throwable error, Optional<TarifStation> state) {
                        Timber.e(error, "loadStartWabeView:getStartWabe");
                        if (view != null) {
                            view.showLoadingView(false);
                            view.showStartWabe(State.idle());
                        }
                    }

                    @Override
                    public void onIdle(Optional<TarifStation> state) {
                        if (state.isPresent()) {
                            if (view != null) {
                                view.showLoadingView(false);
                                view.showStartWabe(State.idle(state.get()));
                            }
                            ticketTagRepository.setStartWabe(state.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<TarifStation> state) {
                        view.showLoadingView(true);
                        view.showStartWabe(State.loading());
                    }
                });
            }
        }
    }

    /**
     * Zone relations and regions are exclusive: this clears the region, and loadRegions clears the
     * relation. The old request is cancelled before a new one starts, because setTarifZoneRelation
     * can call this repeatedly.
     */
    private void loadZoneRelations() {
        Timber.d("loadTarifZoneRelation");
        clearRegion();
        zoneRelationsSubscription.unsubscribe();
        zoneRelationsSubscription = tarifZoneRepository.getTarifZoneRelations().map(list -> {
            // Keeps relations whose viaText names the chosen zones. Start zone only: its name must
            // appear. Second zone only: that name must appear. Both: both names must appear.
            // Neither: every relation with a non-null viaText is kept. Example: start zone
            // "Bochum" with no second zone keeps a relation whose viaText reads "Bochum - Herne".
            return list.mapDataIfPresent(relations -> Stream.stream(relations).filter(tarifZoneRelation -> {
                String viaText = tarifZoneRelation.viaText();
                if (viaText == null) {
                    return false;
                }

                // Zones are read from ticketTagRepository for each relation when the list arrives,
                // not when the request starts.
                final Optional<TarifZone> firstZone = ticketTagRepository.getStartTarifZone();
                final Optional<TarifZone> secondZone = ticketTagRepository.getSecondTarifZone();

                if (firstZone.isPresent() && !secondZone.isPresent()) {
                    return viaText.contains(firstZone.get().name());
                }

                if (!firstZone.isPresent() && secondZone.isPresent()) {
                    return viaText.contains(secondZone.get().name());
                }

                if (firstZone.isPresent() && secondZone.isPresent()) {
                    return viaText.contains(firstZone.get().name()) && viaText.contains(secondZone.get().name());
                }
                return true;
            }).collect(ToList.toList()));
        }).subscribe(new RxStateUtils.CompletableStateObserver<List<TarifZoneRelation>>() {
            @Override
            public void onError(Throwable error, Optional<List<TarifZoneRelation>> state) {
                Timber.e(error, "loadTarifZoneRelation:getTarifZoneRelations");
                if (view != null) {
                    view.showLoadingView(false);
                }
            }

            @Override
            public void onIdle(Optional<List<TarifZoneRelation>> state) {
                if (view != null) {
                    view.showLoadingView(false);
                    if (state.isPresent()) {
                        List<TarifZoneRelation> relations = state.get();
                        // An empty filtered list counts as no valid connection: an error is shown,
                        // and the stored second zone is cleared.
                        if (relations == null || relations.isEmpty()) {
                            view.showTarifZoneRelationError();
                            ticketTagRepository.setSecondTarifZone((TarifZone) null);
                            view.showSecondZone(State.idle());
                        } else {
                            final Optional<TarifZoneRelation> selectedZone = ticketTagRepository.getTarifZoneRelation();
                            List<ZoneRelationItem> all = Stream.stream(relations).map(tarifZoneRelation -> {
                                boolean selected = selectedZone.isPresent() && selectedZone.get().equals(tarifZoneRelation);
                                return new ZoneRelationItem(tarifZoneRelation, selected);
                            }).collect(ToList.toList());
                            view.showZoneRelation(all);
                        }
                    }
                }
            }

            @Override
            public void onLoading(Optional<List<TarifZoneRelation>> state) {
                view.showLoadingView(true);
            }
        });
    }

    /**
     * Skips null or empty option lists. The stored option is read on each emission. index is that
     * option's position in the full list, or 0 when it is absent or not found. Only options named
     * "Personen" become rows, but the selected flag still uses the full-list index. For example,
     * [A, Personen] with nothing stored gives index 0, so the Personen row is shown unselected.
     */
    private void loadTicketOptions() {
        optionsSubscription = shopCartRepository.getOptions().filter(o -> {
            return o != null && o.size() > 0;
        }).flatMap(options -> {
            return Observable.combineLatest(Observable.just(options), Observable.just(ticketTagRepository.getTicketOption()), (list, selectedOption) -> {
                int index = 0;
                if (selectedOption.isPresent()) {
                    int foundIndex = list.indexOf(selectedOption.get());
                    if (foundIndex != -1) {
                        index = foundIndex;
                    }
                }

                List<TicketOptionItem> items = new ArrayList<>();
                for (int i = 0, size = list.size(); i < size; i++) {
                    TicketOptionItem item = new TicketOptionItem();
                    item.option = list.get(i);
                    item.selected = i == index;
                    if(item.option.name().equals("Personen")) {
                        items.add(item);
                    }
                }

                return items;
            });
        }).filter(items -> items.size() > 0).subscribe(items -> {
            view.showOptionsView(items);
        }, err -> Timber.e(err, "loadTicketOption"));
    }

    /**
     * Continues when no ticket is selected or the selected ticket has the REGION tag, and returns
     * otherwise. This takes two blocking reads of the selected ticket.
     */
    private void loadRegions() {
        if (!ticketRepository.getSelectedTicket().toBlocking().first().isPresent() ||
                ticketRepository.getSelectedTicket().toBlocking().first().get().tags().contains(Ticket.Tag.REGION)) {
        } else {
            return;
        }

        // Clears any stored zone relation, and the view's relation list, before regions load.
        clearZoneRelation();

        regionsSubscription.unsubscribe();
        regionsSubscription = regionRepository.getRegions().subscribe(regions -> {
            // An empty list shows the region error, but the (empty) list is still passed to
            // showRegion below.
            if (regions.size() == 0) {
                view.showRegionError();
            }

            // The stored region survives only if some loaded region has the same displayText.
            // Otherwise the stored region is cleared, so validTags will not accept it.
            if (!Stream.stream(regions).filter(region -> {
                return ticketTagRepository.getRegion().isPresent()&&ticketTagRepository.getRegion().get().displayText().equals(region.displayText());
            }).first().isPresent()) {
                ticketTagRepository.setRegion(null);
            }

            view.showRegion(regions);
        }, Throwable::printStackTrace);
    }

    /**
     * The stored region is cleared only when one is set, but the view's region section is removed
     * every time.
     */
    private void clearRegion() {
        if (ticketTagRepository.getRegion().isPresent()) {
            ticketTagRepository.setRegion(null);
        }
        view.removeRegion();
    }

    /**
     * resetZoneRelation notifies the view only when a relation was stored; removeZoneRelation is
     * always called afterwards.
     */
    private void clearZoneRelation() {
        resetZoneRelation();
        view.removeZoneRelation();
    }

    /**
     * Stores the region first, then shows the list that regionRepository.select emits for it,
     * cancelling any previous select.
     */
    public void updateRegion(Region region) {
        ticketTagRepository.setRegion(region);
        regionSubscription.unsubscribe();
        regionSubscription = regionRepository.select(region).subscribe(regions -> {
            view.showRegion(regions);
        }, Throwable::printStackTrace);
    }

    /**
     * Mirrors loadStartWabe for the destination. A fresh pick is checked against the stored start
     * wabe and accepted, together with its price level, only when a relation exists. With no pick,
     * only a stored destination is shown; there is no fallback to the current station.
     */
    private void loadDestinationWabe() {
        view.showDestinationWabe(State.idle());
        Optional<TarifStation> station = stationSelectionRepository.getDestinationWabe();
        if (station.isPresent()) {
            final TarifStation s = station.get();
            Optional<TarifStation> wabe = ticketTagRepository.getStartWabe();
            if (wabe.isPresent()) {
                // Argument order matches loadStartWabe: the stored start wabe first, then the
                // picked destination.
                destinationWabeSubscription = tarifZoneRepository.checkTarifZoneRelations(wabe.get().wabe(), s.wabe()).subscribe(new RxStateUtils.CompletableStateObserver<TarifZoneRelation>() {
                    @Override
                    public void onError(Throwable error, Optional<TarifZoneRelation> state) {
                        Timber.e(error, "loadDestinationWabeView:checkTarifZoneRelations");
                        if (view != null) {
                            view.showLoadingView(false);
                        }
                    }

                    @Override
                    public void onIdle(Optional<TarifZoneRelation> state) {
                        if (view != null) {
                            view.showLoadingView(false);
                        }
                        if (state.isPresent()) {
                            ticketTagRepository.setA2WPriceLevel(state.get().priceLevel());
                            ticketTagRepository.setDestinationWabe(s);
                            stationSelectionRepository.removeDestinationWabe();
                            if (view != null) {
                                view.showDestinationWabe(State.idle(s));
                            }
                        } else {
                            stationSelectionRepository.removeDestinationWabe();
                            if (view != null) {
                                view.showRelationZoneError();
                            }
                        }
                    }

                    @Override
                    public void onLoading(Optional<TarifZoneRelation> state) {
                        view.showLoadingView(true);
                    }
                });
            } else {
                ticketTagRepository.setDestinationWabe(s);
                stationSelectionRepository.removeDestinationWabe();
                view.showDestinationWabe(State.idle(s));
            }
        } else {
            final Optional<TarifStation> restored = ticketTagRepository.getDestinationWabe();
            if (restored.isPresent()) {
                view.showDestinationWabe(State.idle(restored.get()));
            }
        }
    }

    /**
     * regionInTags decides whether SECOND_ZONE leads to regions or to zone relations. The DURATION
     * check looks at the whole list, so it runs once for every tag dispatched. With three tags
     * including DURATION, loadBikeBoxSpace runs three times.
     */
    private void dispatchTag(Ticket.Tag tag, List<Ticket.Tag> tags) {
        boolean regionInTags = tags.contains(Ticket.Tag.REGION);
        if (tags.contains(Ticket.Tag.DURATION)) {
            loadBikeBoxSpace();
        }
        if (Ticket.Tag.START_STOP.equals(tag)) {
            loadStartStation();
        } else if (Ticket.Tag.START_ZONE.equals(tag)) {
            loadStartZone(tags.contains(Ticket.Tag.SECOND_ZONE));
        } else if (Ticket.Tag.START_WABE.equals(tag)) {
            loadStartWabe();
        } else if (Ticket.Tag.ZIEL_WABE.equals(tag)) {
            loadDestinationWabe();
        } else if (Ticket.Tag.DAY.equals(tag)) {
            loadDay();
        } else if (Ticket.Tag.SECOND_ZONE.equals(tag)) {
            loadSecondZone();
            if (regionInTags) {
                loadRegions();
            } else {
                loadZoneRelations();
            }
        } else if (Ticket.Tag.MONTH.equals(tag)) {
            loadMonth();
        } else if (Ticket.Tag.START_DAY.equals(tag)) {
            loadStartDay();
        } else if (Ticket.Tag.BOX.equals(tag)) {
            loadBikeBoxes();
        } else if (Ticket.Tag.DURATION.equals(tag)) {
            loadBikeBoxTerm();
        }
    }

    /**
     * Dispatches the given tags synchronously, each with the full list, then subscribes to ticket
     * options just as loadTicketDetails does.
     */
    private void loadTags(List<Ticket.Tag> tags) {
        if (tags != null) {
            tagSubscription = Observable.from(tags).doOnNext(t -> {
                Timber.d("tag " + t);
            }).subscribe(tag -> {
                dispatchTag(tag, tags);
            }, err -> {
                err.printStackTrace();
                Timber.e(err, "loadTag");
            });
        }

        loadTicketOptions();
    }

    /**
     * Clears the second zone field, then fills it only when a second zone is stored. Nothing is
     * fetched here.
     */
    private void loadSecondZone() {
        view.showSecondZone(State.idle());
        final Optional<TarifZone> restoredSecondTarifZone = ticketTagRepository.getSecondTarifZone();
        if (restoredSecondTarifZone.isPresent()) {
            view.showSecondZone(State.idle(restoredSecondTarifZone.get()));
        }
    }

    /**
     * When no day is stored, today is stored as well as shown, so the DAY check in validTags
     * passes without user input. loadStartDay and loadMonth follow the same rule.
     */
    private void loadDay() {
        Optional<Date> day = ticketTagRepository.getDay();
        if (day.isPresent()) {
            view.showDay(State.idle(day.get()));
        } else {
            Date now = DateUtils.now();
            ticketTagRepository.setDay(now);
            view.showDay(State.idle(now));
        }
    }

    private void loadStartDay() {
        Optional<Date> date = ticketTagRepository.getStartDay();
        if (date.isPresent()) {
            view.showStartDay(State.idle(date.get()));
        } else {
            Date now = DateUtils.now();
            ticketTagRepository.setStartDay(now);
            view.showStartDay(State.idle(now));
        }
    }

    private void loadMonth() {
        Optional<Date> month = ticketTagRepository.getMonth();
        if (month.isPresent()) {
            view.showMonth(State.idle(month.get()));
        } else {
            Date now = DateUtils.now();
            ticketTagRepository.setMonth(now);
            view.showMonth(State.idle(now));
        }
    }

    /**
     * Blocks for the first tag list from the shop cart. validTags calls contains on that list, so
     * it must not be null.
     */
    public boolean isTicketValid() {
        return validTags(shopCartRepository.getTicketTags().toBlocking().first());
    }

    /**
     * BOX takes precedence over every other tag, and DURATION comes next; each decides the result
     * alone. Otherwise the tags are checked in list order; without REGION, START_ZONE and SECOND_ZONE
     * need the zone (with SECOND_ZONE the zone relation).
     */
    public boolean validTags(List<Ticket.Tag> tags) {
        final boolean regionInTags = tags.contains(Ticket.Tag.REGION);
        final boolean secondZoneInTags = tags.contains(Ticket.Tag.SECOND_ZONE);
        boolean bikeBox = tags.contains(Ticket.Tag.BOX);
        if (bikeBox) {
            return ticketTagRepository.getBikeBox().isPresent() && ticketTagRepository.getBookPeriod().isPresent() && bikeBoxRepository.checkTerm().or(false);
        }
        if (tags.contains(Ticket.Tag.DURATION)) {
            return ticketTagRepository.getBookPeriod().isPresent() && bikeBoxRepository.checkTerm().or(false);
        };
        // Example: with tags START_ZONE and SECOND_ZONE and no REGION, both entries require a
        // stored zone relation and neither zone is checked. With REGION present, both are skipped
        // and the REGION entry requires a stored region.
        for (Ticket.Tag tag : tags) {
            if (Ticket.Tag.MONTH.equals(tag)) {
                if (!ticketTagRepository.getMonth().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.START_STOP.equals(tag)) {
                if (!ticketTagRepository.getStartTarifStation().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.START_ZONE.equals(tag)) {
                if (!regionInTags) {
                    if (secondZoneInTags) {
                        if (!ticketTagRepository.getTarifZoneRelation().isPresent()) return false;
                    } else if (!ticketTagRepository.getStartTarifZone().isPresent()) return false;
                }
            } else if (Ticket.Tag.START_DAY.equals(tag)) {
                if (!ticketTagRepository.getStartDay().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.DAY.equals(tag)) {
                if (!ticketTagRepository.getDay().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.START_WABE.equals(tag)) {
                if (!ticketTagRepository.getStartWabe().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.ZIEL_WABE.equals(tag)) {
                if (!ticketTagRepository.getDestinationWabe().isPresent()) {
                    return false;
                }
            } else if (Ticket.Tag.SECOND_ZONE.equals(tag)) {
                if (!regionInTags) {
                    if (secondZoneInTags) {
                        if (!ticketTagRepository.getTarifZoneRelation().isPresent()) return false;
                    } else if (!ticketTagRepository.getSecondTarifZone().isPresent()) return false;
                }
            } else if (Ticket.Tag.REGION.equals(tag)) {
                if (!ticketTagRepository.getRegion().isPresent()) {
                    return false;
                }
            }
        }
        // Blocks for the first options list. When it has an option named "Personen", a ticket
        // option must be stored; otherwise options do not affect the result.
        List<TicketOption> options = shopCartRepository.getOptions().toBlocking().first();
        boolean containsOptions = false;
        if (options != null && options.size() > 0) {
            for(TicketOption ticketOption : options) {
                if("Personen".equals(ticketOption.name()))
                    containsOptions = true;
            }

        }
        if(containsOptions && !ticketTagRepository.getTicketOption().isPresent())
            return false;
        return true;
    }

    /**
     * Stores and shows the date, then cancels any earlier lookup and requests the ticket for that
     * date. The emitted value is not used here.
     */
    public void setStartDay(Date startDay) {
        ticketTagRepository.setStartDay(startDay);
        view.showStartDay(State.idle(startDay));
        ticketDateSubscription.unsubscribe();
        ticketDateSubscription = ticketRepository.getTicketForDate(startDay).subscribe(ticketOptional -> {
        }, Throwable::printStackTrace);
    }

    public void setMonth(Date date) {
        ticketTagRepository.setMonth(date);
        view.showMonth(State.idle(date));
    }

    /**
     * Clears selections that cannot coexist with the new tags. A wabe-to-wabe ticket drops the
     * start station and start zone. A zone ticket drops the start station, both wabes and the
     * second zone. The list is then handed to the shop cart, whose getTicketTags is what
     * loadTicketDetails and isTicketValid read.
     */
    public void setTags(List<Ticket.Tag> tags) {
        if (tags.contains(Ticket.Tag.START_WABE) && tags.contains(Ticket.Tag.ZIEL_WABE)) {
            ticketTagRepository.setStartTarifStation(null);
            ticketTagRepository.setStartTarifZone((TarifZone) null);
        } else if (tags.contains(Ticket.Tag.START_ZONE)) {
            ticketTagRepository.setStartTarifStation(null);
            ticketTagRepository.setStartWabe(null);
            ticketTagRepository.setSecondTarifZone((TarifZone) null);
            ticketTagRepository.setDestinationWabe(null);
        }
        shopCartRepository.setTicketTags(tags);
    }

    /**
     * Rebuilds rows from the first options emission, marking the option equal to the argument.
     * Unlike loadTicketOptions, every option becomes a row, not only "Personen". The option is
     * stored after the view has been updated.
     */
    public void updateTicketOption(TicketOption ticketOption) {
        updateOptionSubscription.unsubscribe();
        updateOptionSubscription = shopCartRepository.getOptions().first().flatMap(options -> {
            return Observable.from(options).map(opt -> {
                TicketOptionItem item = new TicketOptionItem();
                item.option = opt;
                item.selected = opt.equals(ticketOption);
                return item;
            }).toList();
        }).subscribe(items -> {
            view.showOptionsView(items);
            ticketTagRepository.setTicketOption(ticketOption);
        }, err -> Timber.e(err, "updateTicketOption"));
    }

    /**
     * Stores the option without refreshing the view, unlike updateTicketOption.
     */
    public void setTicketOption(TicketOption ticketOption) {
        ticketTagRepository.setTicketOption(ticketOption);
    }

    /**
     * Stores the relation, then reloads relations, so the stored one comes back marked selected.
     * The reload also clears any region.
     */
    public void setTarifZoneRelation(TarifZoneRelation tarifZoneRelation) {
        ticketTagRepository.setTarifZoneRelation(tarifZoneRelation);
        loadZoneRelations();
    }

    /**
     * Does nothing when no relation is stored. Otherwise it clears the relation and sends the view
     * a null list.
     */
    public void resetZoneRelation() {
        if (ticketTagRepository.getTarifZoneRelation().isPresent()) {
            ticketTagRepository.setTarifZoneRelation(null);
            view.showZoneRelation(null);
        }
    }

    /**
     * Cancels every handle and detaches the view. The loaders' error and idle callbacks check the
     * view for null, but their loading callbacks do not. Stored selections in the repositories are
     * left untouched.
     */
    public void destroy() {
        startZoneSubscription.unsubscribe();
        startStationSubscription.unsubscribe();
        tagSubscription.unsubscribe();
        optionsSubscription.unsubscribe();
        updateOptionSubscription.unsubscribe();
        startWabeSubscription.unsubscribe();
        destinationWabeSubscription.unsubscribe();
        regionsSubscription.unsubscribe();
        ticketDateSubscription.unsubscribe();
        regionSubscription.unsubscribe();
        selectedTicketSubscription.unsubscribe();
        tarifDescriptionSubscription.unsubscribe();
        zoneRelationsSubscription.unsubscribe();
        view = null;
    }

    /**
     * Requires a selected ticket, because the Optional is unwrapped unchecked. The dialog opens on
     * the stored start day or else now, and custom1Dec is passed on unchanged, possibly null.
     */
    public void onSelectStartDayClick() {
        Optional<Date> startDay = ticketTagRepository.getStartDay();
        Ticket ticket = ticketRepository.getSelectedTicket().toBlocking().first().get();
        Integer customDec = ticket.custom1Dec();
        if (startDay.isPresent()) {
            view.showSelectStartDayDialog(startDay.get(),customDec);
        } else {
            view.showSelectStartDayDialog(DateUtils.now(),customDec);
        }
    }

    /**
     * Stores and shows the negation of the argument. For example, passing false stores true. The
     * checkbox is refreshed only when a place is selected.
     */
    public void checkBikeBoxTerm(boolean checked) {
        bikeBoxRepository.checkTerm(!checked);
        Optional<BikeBoxPlace> place = bikeBoxRepository.selectedPlace();
        if (place.isPresent()) {
            view.showCheckBox(new BikeBoxCheckState(BikeBoxApiKt.isTypeBox(place.get()), !checked));
        }
    }

    /**
     * The book period is cleared when no box was chosen before or when a different box is picked.
     * Re-picking the same box keeps it. loadBikeBoxes then redraws the boxes and reapplies the
     * period through loadBikeBoxTerm.
     */
    public void selectBikeBox(BikeBox bikeBox) {
        Optional<BikeBox> selectedBox = ticketTagRepository.getBikeBox();
        if (selectedBox.isPresent()) {
            if (!selectedBox.get().equals(bikeBox)) {
                ticketTagRepository.setBookPeriod(null);
            }
        } else {
            ticketTagRepository.setBookPeriod(null);
        }

        ticketTagRepository.setBikeBox(bikeBox);
        loadBikeBoxes();
    }

    /**
     * Does nothing without a selected place. Otherwise it stores the period, which may be null.
     * For a box-type place it lists the chosen box type's periods without de-duplication, and
     * lists nothing when no box is chosen. Any other place gets the de-duplicated facility list.
     */
    public void selectPeriod(BookPeriod bookPeriod) {
        Optional<BikeBoxPlace> place = bikeBoxRepository.selectedPlace();
        if (!place.isPresent()) {
            return;
        }

        ticketTagRepository.setBookPeriod(bookPeriod);

        final Optional<BookPeriod> selectedPeriod = ticketTagRepository.getBookPeriod();
        if (BikeBoxApiKt.isTypeBox(place.get())) {
            Optional<BikeBox> bikeBox = ticketTagRepository.getBikeBox();
            if (bikeBox.isPresent()) {
                view.showBookPeriods(Stream.stream(bikeBox.get().getBikeBoxType().getBookingPeriods())
                        .map(p -> new BookPeriodItem(p, getBookPeriodPrice(p), selectedPeriod.isPresent() && selectedPeriod.get().equals(p)))
                        .collect(ToList.toList()));
            }
        } else {
            view.showBookPeriods(getBookPeriodItems(place.get()));
        }
        // Maps the period to the selected ticket's option whose value equals the period type's
        // name, ignoring case. For example, a type named X matches an option value "x". When
        // nothing matches, the option stored earlier stays. A null period clears the option.
        if (selectedPeriod.isPresent()) {
            // Requires a selected ticket, because the Optional is unwrapped unchecked.
            List<TicketOption> ticketOptions = ticketRepository.getSelectedTicket().toBlocking().first().get().options();
            if (ticketOptions != null) {
                Stream.stream(ticketOptions)
                        .filter(option -> StringsKt.equals(option.value(), selectedPeriod.get().getBookingPeriodType().name(), true))
                        .first()
                        .ifPresent(option -> ticketTagRepository.setTicketOption(option));
            }
        } else {
            ticketTagRepository.setTicketOption(null);
        }
    }

    /**
     * Callbacks take State values: idle with no value clears a field, idle with a value fills
     * it, and loading marks it pending.
     */
    public static interface TicketDetailView {
        void showStartZone(State<TarifZone> zoneState);

        void showStartStation(State<TarifStation> stationState);

        void showDestinationWabe(State<TarifStation> wabeState);

        void showStartDay(State<Date> startDayState);

        void showDay(State<Date> dayState);

        void showStartWabe(State<TarifStation> wabeState);

        void showSecondZone(State<TarifZone> secondZone);

        void showMonth(State<Date> dayState);

        /**
         * Receives only "Personen" rows from loadTicketOptions, but every option from
         * updateTicketOption.
         */
        void showOptionsView(List<TicketOptionItem> items);

        void showTarifZoneRelationError();

        /**
         * Switched on by loading callbacks and off by idle and error callbacks. Several loaders
         * share it, so one request finishing turns it off even while another is still pending.
         */
        void showLoadingView(boolean loading);

        /**
         * Receives null from resetZoneRelation, and a non-empty list from loadZoneRelations.
         */
        void showZoneRelation(List<ZoneRelationItem> zoneRelations);

        void showRegion(List<Region> region);

        void showRegionError();

        void removeZoneRelation();

        void removeRegion();

        void showRelationZoneError();

        void showBikeBoxSpace(BikeBoxPlace place);

        void showSelectStartDayDialog(Date startDay,Integer customDec);

        /**
         * Called only for box-type places, so typeBox is always true here. The list holds
         * available boxes sorted by number.
         */
        void showBikeBoxes(boolean typeBox, BikeBoxPlace place, List<BikeBoxItem> bikeBoxes);

        void showBookPeriods(List<BookPeriodItem> items);

        /**
         * Sent by loadBikeBoxTerm with the stored flag, and by checkBikeBoxTerm with the toggled
         * value.
         */
        void showCheckBox(BikeBoxCheckState state);

        void showTarifDescription(String description);
    }
}
