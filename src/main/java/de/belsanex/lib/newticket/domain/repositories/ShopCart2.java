/*
 * Keeps the shopping cart as a stream of immutable ShopCartState snapshots held in a BehaviorRelay
 * that always has a current value, starting from an empty cart. A new single- or multi-ticket
 * selection from the repositories replaces the whole state with a one-item cart. Add, decrease,
 * delete, tag and notification calls go through PublishRelays whose subscribers read the current
 * snapshot, derive a new one and push it back into the same relay. getTickets() decorates each
 * item with the current booking settings and price-level overrides, and getTotalPrice() sums that
 * result.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.support.v4.util.Pair;

import com.google.auto.value.AutoValue;

import com.jakewharton.rxrelay.PublishRelay;

import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TabbedTags;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.TarifZone;
import de.belsanex.lib.newticket.domain.models.TarifZoneRelation;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.utils.Empty;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

import solid.collectors.ToList;

public class ShopCart2 implements ShopCart {

    /**
     * Carries items whose notification was shown; the constructor's subscriber flags every cart
     * item sharing that item's ticket sku.
     */
    private PublishRelay<ShopCartItem> notificationShownSubject = PublishRelay.create();

    private PublishRelay<Ticket> addTicketSubject = PublishRelay.create();

    private PublishRelay<Ticket> removeTicketSubject = PublishRelay.create();

    private PublishRelay<Ticket> deleteTicketSubject = PublishRelay.create();

    private PublishRelay<List<Ticket.Tag>> setTagsSubject = PublishRelay.create();

    /**
     * Single source of the cart state; it starts with ShopCartState.builder().build(), so
     * getValue() never returns null and blocking reads return at once.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<ShopCartState> stateSubject = com.jakewharton.rxrelay.BehaviorRelay.create(ShopCartState.builder().build());

    /**
     * Turns an optional ticket into the tags of its first TabbedTags entry; an absent ticket, null
     * tabbedTags or an empty tabbedTags list all give an empty list. Example: tabbedTags
     * [A:[t1,t2], B:[t3]] gives [t1,t2].
     */
    private Func1<solid.optional.Optional<Ticket>, List<Ticket.Tag>> ticketTagsMapper =
            ticketOptional -> ticketOptional
                    .map(ticket -> {
                        List<List<Ticket.Tag>> ticketTags = new ArrayList<>();
                        if (ticket.tabbedTags() != null) {
                            solid.stream.Stream.stream(ticket.tabbedTags()).forEach((solid.functions.Action1<TabbedTags>) tabbedTag -> ticketTags.add(tabbedTag.tags()));
                        } else {
                            return new ArrayList<Ticket.Tag>();
                        }
                        return ticketTags.isEmpty() ? new ArrayList<Ticket.Tag>() : ticketTags.get(0);
                    })
                    .or(new ArrayList<>());

    /**
     * Shared booking choices such as zones, stations, dates and the chosen option; the option
     * lookup writes to it, and getTickets() and findTicketOption() read from it.
     */
    private TicketOptionsState bookingSettings;

    private TarifZoneRepository tarifZoneRepository;

    private BikeBoxRepository bikeBoxRepository;

    /**
     * Builds the selection pipeline. A single selection becomes an idle State with no multi-ticket
     * product. A multi-ticket selection is resolved by sku and name through ticketSource and kept
     * only once the looked-up ticket has data. Each selection then replaces the whole state with a
     * one-item cart at quantity 1, adds the ticket's tags and, when the ticket is present, applies
     * the matching price-level option. Because the result goes straight into stateSubject, earlier
     * cart items are dropped on every new selection.
     */
    public ShopCart2(TicketRepository ticketSource,
                     TicketRepository2 multiTicketSource,
                     TicketOptionsState ticketSelection,
                     TarifZoneRepository tarifZoneRepository,
                     BikeBoxRepository bikeBoxRepository) {

        this.bookingSettings = ticketSelection;
        this.tarifZoneRepository = tarifZoneRepository;
        this.bikeBoxRepository = bikeBoxRepository;

        // Feed the state with every single- or multi-ticket selection
        Observable.merge(
                ticketSource.getSelectedTicket()
                        .doOnNext(ticket -> timber.log.Timber.d("---- SingleTicketAction 1 " + ticket))
                        .filter(solid.optional.Optional::isPresent)
                        .map(ticket -> new Pair<State<Ticket>, solid.optional.Optional<OrderProduct>>(
                                State.idle(ticket.get()),
                                solid.optional.Optional.empty())),
                multiTicketSource.getSelectedMultiTicket()
                        .doOnNext(multiTicket -> timber.log.Timber.d("---- MultiTicketAction 1 " + multiTicket))
                        .filter(solid.optional.Optional::isPresent)
                        .flatMap(multiTicket -> Observable.just(multiTicket.get())
                                .flatMap(product -> ticketSource.getTicketBySku(product.sku(), solid.optional.Optional.of(product.name())))
                                .filter(ticket -> ticket.data().isPresent())
                                .map(ticket -> new Pair<>(ticket, multiTicket)))
                )
                .map(
                        ticket -> ShopCartState.builder()
                                .ticket(ticket.first)
                                .multiTicketForDevalue(ticket.second)
                                .shopCartItems(ticket.first.data()
                                        .map(ticketItem -> new ArrayList<>(Arrays.asList(
                                                createCartItem(
                                                        ticketItem,
                                                        1,
                                                        computeMinQuantity(ticketItem, ticket.second),
                                                        computeMaxQuantity(ticketItem, ticket.second),
                                                        isQuantityEditable(ticketItem))
                                        )))
                                        .or(new ArrayList<>()))
                                .build()
                )
                .flatMap(shopCart -> Observable.just(shopCart.ticket().data())
                        .map(ticketTagsMapper)
                        .map(tags -> shopCart
                                .toBuilder()
                                .ticketTagsOptional(solid.optional.Optional.of(tags))
                                .build()))
                .flatMap(shopCart -> {
                    // Only states with a ticket reach findTicketOption, which also stores any
                    // found option in bookingSettings. defaultIfEmpty keeps the unmodified state
                    // when there is no ticket or the lookup emits nothing, e.g. when no option
                    // named Preisstufe matches the zone's price level.
                    solid.optional.Optional<Ticket> ticket = shopCart.ticket().data();
                    return Observable
                            .just(ticket)
                            .filter(solid.optional.Optional::isPresent)
                            .flatMap(data -> findTicketOption(data.get())
                                    .doOnNext(ticketOption -> {
                                        if (ticketOption.data().isPresent()) {
                                            bookingSettings.setTicketOption(ticketOption.data().get());
                                        }
                                    })
                                    .map(ticketOption -> applyTicketOption(shopCart, ticketOption)))
                            .defaultIfEmpty(shopCart);
                })
                .subscribe(stateSubject);

        // Logs every snapshot, including the current one replayed on subscription.
        this.stateSubject.subscribe(shopCartState -> timber.log.Timber.d("----------------------------\n" + shopCartState));

        notificationShownSubject
                .doOnNext((offer) -> timber.log.Timber.e("notification shown action"))
                .subscribe((offer) -> {

                    // Matches by sku, so every item sharing the offer's ticket sku is flagged, not
                    // only the passed item instance.
                    List<ShopCartItem> list = solid.stream.Stream.stream(stateSubject.getValue().shopCartItems())
                            .map(shopCartItem -> {
                                if (shopCartItem.ticket().sku().equals(offer.ticket().sku())) {
                                    return shopCartItem.withNotificationShown(true);

                                } else {
                                    return shopCartItem;
                                }
                            })
                            .collect(ToList.toList());

                    stateSubject.call(stateSubject.getValue()
                            .toBuilder()
                            .shopCartItems(list)
                            .build());
                });

        addTicketSubject
                .doOnNext(ticket -> timber.log.Timber.e("Add ticket action"))
                .subscribe(ticket -> {

                    // Add ticket
                    List<ShopCartItem> itemList = stateSubject
                            .getValue()
                            .shopCartItems();

                    List<ShopCartItem> list;
                    // An existing sku only has its quantity raised by one within its bounds; e.g.
                    // with max 3, quantity 3 stays 3, so a repeated add changes nothing.
                    if (solid.stream.Stream.stream(itemList)
                            .any(shopCartItem -> shopCartItem.ticket().sku().equals(ticket.sku()))) {
                        list = solid.stream.Stream
                                .stream(itemList)
                                .map(shopCartItem -> {
                                    if (shopCartItem.ticket().sku().equals(ticket.sku())) {
                                        return shopCartItem.withQuantity(clampQuantity(shopCartItem, shopCartItem.quantity() + 1));
                                    } else {
                                        return shopCartItem;
                                    }
                                })
                                .collect(ToList.toList());
                    } else {
                        // A new sku gets quantity 1 and bounds computed from the multi-ticket
                        // product in the current state, and is appended after the existing items.
                        ShopCartItem shopCartItem = createCartItem(
                                ticket,
                                1,
                                computeMinQuantity(ticket, stateSubject.getValue().multiTicketForDevalue()),
                                computeMaxQuantity(ticket, stateSubject.getValue().multiTicketForDevalue()),
                                isQuantityEditable(ticket));

                        list = solid.stream.Stream.stream(itemList)
                                .merge(shopCartItem)
                                .collect(ToList.toList());
                    }

                    stateSubject.call(stateSubject.getValue()
                            .toBuilder()
                            .shopCartItems(list)
                            .build());
                });

        removeTicketSubject
                .doOnNext(ticket -> timber.log.Timber.e("Remove ticket action"))
                .subscribe(ticket -> {

                    // Remove ticket
                    List<ShopCartItem> list = solid.stream.Stream
                            .stream(stateSubject.getValue().shopCartItems())
                            .map(shopCartItem -> {
                                if (shopCartItem.ticket().sku().equals(ticket.sku())) {
                                    // Decreasing never removes the item: with a minimum of 0, an
                                    // item at 0 stays in the list with quantity 0, and only the
                                    // delete relay removes entries.
                                    return shopCartItem.withQuantity(clampQuantity(shopCartItem, shopCartItem.quantity() - 1));
                                } else {
                                    return shopCartItem;
                                }
                            }).collect(ToList.toList());

                    stateSubject.call(stateSubject.getValue()
                            .toBuilder()
                            .shopCartItems(list)
                            .build());
                });

        deleteTicketSubject
                .doOnNext(ticket -> timber.log.Timber.e("Delete ticket action"))
                .subscribe(ticket -> {

                    // Drops every item with the ticket's sku, whatever its quantity.
                    List<ShopCartItem> list = solid.stream.Stream
                            .stream(stateSubject.getValue().shopCartItems())
                            .filter(shopCartItem -> !shopCartItem.ticket().sku().equals(ticket.sku()))
                            .collect(ToList.toList());

                    stateSubject.call(stateSubject.getValue()
                            .toBuilder().shopCartItems(list)
                            .build());
                });

        // Replaces the tags, then re-runs the price-level lookup for the current ticket against
        // the current booking settings, as the selection pipeline does.
        setTagsSubject
                .doOnNext(tags -> timber.log.Timber.e("set tag action"))
                .map(tags -> stateSubject.getValue()
                        .toBuilder()
                        .ticketTagsOptional(solid.optional.Optional.of(tags))
                        .build())
                .flatMap(shopCart -> {
                    solid.optional.Optional<Ticket> ticket = shopCart.ticket().data();
                    return Observable
                            .just(ticket)
                            .filter(solid.optional.Optional::isPresent)
                            .flatMap(data -> findTicketOption(data.get())
                                    .doOnNext(ticketOption -> {
                                        if (ticketOption.data().isPresent()) {
                                            bookingSettings.setTicketOption(ticketOption.data().get());
                                        }
                                    })
                                    .map(ticketOption -> applyTicketOption(shopCart, ticketOption)))
                            .defaultIfEmpty(shopCart);
                })
                .subscribe(stateSubject);
    }

    /**
     * The bike box check comes first, so bike box tickets are never editable even without attrs;
     * other tickets without attrs are always editable; otherwise time-tariff and multi tickets are
     * fixed.
     */
    private boolean isQuantityEditable(Ticket ticket) {

        if(ticket.isBikeBoxTicket())
            return false;

        if(ticket.attrs() == null)
            return true;

        return !ticket.isZeittarif() && !ticket.isMultiTicket();
    }

    @Override
    public void addTicket(Ticket ticket) {
        addTicketSubject.call(ticket);
    }

    @Override
    public void decreaseTicket(Ticket ticket) {
        removeTicketSubject.call(ticket);
    }

    @Override
    public int getCount() {

        // Returns at once because the BehaviorRelay always holds a value; it sums quantities, so
        // items at 2 and 1 give 3, and a zero-quantity item adds nothing.
        return Observable.from(stateSubject.toBlocking().first().shopCartItems())
                .map(ShopCartItem::quantity)
                .reduce(0, (sum, count) -> sum + count)
                .toBlocking().first();
    }

    @Override
    public Observable<List<TicketOption>> getOptions() {

        // Gives the selected ticket's options sorted ascending by valueId, or an empty list
        // without ticket data; it emits again only when the selected ticket changes.
        return getSelectedTicket()
                .map(State::data)
                .map(ticket -> ticket.map(Ticket::options).or(new ArrayList<>()))
                .map(options -> solid.stream.Stream.stream(options)
                        .sort((option1, option2) -> Integer.compare(option1.valueId(), option2.valueId()))
                        .collect(ToList.toList()));
    }

    @Override
    public Observable<List<Ticket.Tag>> getSelectedTags() {
        // Emits once the tags present at call time and then completes; later setTicketTags calls
        // are not seen by this observable.
        return Observable.just(stateSubject.getValue().ticketTagsOptional())
                .map(tag -> tag.or(new ArrayList<>()));
    }

    @Override
    public Observable<State<Ticket>> getSelectedTicket() {
        // distinctUntilChanged relies on State.equals, so item or tag changes that leave the
        // ticket equal produce no new emission.
        return stateSubject
                .map(ShopCartState::ticket)
                .distinctUntilChanged();
    }

    @Override
    public Observable<List<Ticket.Tag>> getTicketTags() {

        // Derives tags from the selected ticket's first tab, not from the tags stored by
        // setTicketTags.
        return getSelectedTicket()
                .map(State::data)
                .map(ticketTagsMapper);
    }

    @Override
    public Observable<List<ShopCartItem>> getTickets() {
        // Emits again only when stateSubject changes; bookingSettings and the selected bike box
        // place are read at that moment, so changing them alone does not produce a new list.
        return stateSubject
                .map(ShopCartState::shopCartItems)
                .flatMap(shopCartItems -> {
                    Observable<ShopCartItem> items = Observable.from(shopCartItems)
                            .map(shopCartItem -> shopCartItem
                                    .withDay(bookingSettings.getDay())
                                    .withDestinationWabe(bookingSettings.getDestinationWabe())
                                    .withMonth(bookingSettings.getMonth())
                                    .withSecondTarifZone(bookingSettings.getSecondTarifZone())
                                    .withStartDay(bookingSettings.getStartDay())
                                    .withStartTarifStation(bookingSettings.getStartTarifStation())
                                    .withStartWabe(bookingSettings.getStartWabe())
                                    .withTarifZoneRelation(bookingSettings.getTarifZoneRelation())
                                    .withStartTarifZone(bookingSettings.getStartTarifZone())
                                    .withTicketOption(bookingSettings.getTicketOption())
                                    .withRegion(bookingSettings.getRegion())
                                    .withBikeBoxPlace(bikeBoxRepository.selectedPlace())
                                    .withBikeBox(bookingSettings.getBikeBox())
                                    .withBookPeriod(bookingSettings.getBookPeriod())
                            );

                    // Price overrides run in this order: start tarif zone, then the A2W price
                    // level, then a positive chosen option price, and each later step overwrites
                    // the earlier price. Example: a zone match at 2.80 followed by a chosen option
                    // at 3.10 ends at 3.10.
                    if (bookingSettings.getStartTarifZone().isPresent()) {
                        TarifZone tarifZone = bookingSettings.getStartTarifZone().get();

                        items = items.map(shopCartItem -> {
                            Ticket ticket = shopCartItem.ticket();
                            List<TicketOption> ticketOptions = ticket.options();
                            if (ticketOptions == null) {
                                return shopCartItem;
                            }
                            for (TicketOption to : ticketOptions) {
                                // The first option named Preisstufe whose value equals the zone's
                                // price level wins; it sets custom3 to that label plus the value
                                // and the price to the option's price.
                                if ("Preisstufe".equals(to.name()) && to.value().equals(tarifZone.priceLevel())) {
                                    return shopCartItem.withTicket(ticket.withCustom3("Preisstufe " + to.value()).withPrice(to.price()));
                                }
                            }
                            return shopCartItem;
                        });
                    }

                    if(bookingSettings.getA2WPriceLevel().isPresent()) {
                        String priceLevel = bookingSettings.getA2WPriceLevel().get();
                        items = items.map(shopCartItem -> {
                            Ticket ticket = shopCartItem.ticket();
                            List<TicketOption> ticketOptions = ticket.options();
                            if (ticketOptions == null) {
                                return shopCartItem;
                            }
                            for (TicketOption to : ticketOptions) {
                                if ("Preisstufe".equals(to.name()) && to.value().equals(priceLevel)) {
                                    return shopCartItem.withTicket(ticket.withCustom3("Preisstufe " + to.value()).withPrice(to.price()));
                                }
                            }
                            return shopCartItem;
                        });
                    }

                    // An option priced 0 or below is ignored, which leaves the price-level result
                    // in place.
                    if(bookingSettings
                            .getTicketOption()
                            .map(ticketOption -> ticketOption.price() > 0)
                            .or(false)) {
                        return items.map(shopCartItem ->
                                shopCartItem.withTicket(
                                        shopCartItem.ticket().withPrice(
                                                bookingSettings.getTicketOption().get().price())
                                )
                        ).toList();
                    }

                    return items.toList();
                });
    }

    @Override
    public Observable<Double> getTotalPrice() {
        // Multi tickets count once whatever their quantity, while others are multiplied: a 2.50
        // ticket at quantity 3 plus a 9.00 multi ticket at quantity 2 totals 16.50.
        return getTickets().flatMap(list -> Observable.from(list)
                .map(item -> item.ticket().roundedPrice() * (item.ticket().isMultiTicket() ? 1 : item.quantity()))
                .reduce(0.0, (s1, s2) -> s1 + s2)
        );
    }

    @Override
    public void notificationShown(ShopCartItem item) {
        notificationShownSubject.call(item);
    }

    @Override
    public void removeTicket(Ticket ticket) {
        deleteTicketSubject.call(ticket);
    }

    @Override
    public void setTicketTags(List<Ticket.Tag> tags) {
        setTagsSubject.call(tags);

    }

    @Override
    public Observable<Empty> stateChanged() {
        // Emits on every snapshot, including the current one on subscription.
        return stateSubject.map(shopCartState -> Empty.EMPTY);
    }

    /**
     * Looks for a price-level option only for time-tariff tickets. With both start and destination
     * stations set, it asks tarifZoneRepository for relations and uses the first time-tariff
     * relation's level. Otherwise, with a start tarif zone, it matches that zone's level directly.
     * All other cases give one idle, empty State.
     */
    private Observable<State<TicketOption>> findTicketOption(Ticket ticket) {
        boolean isTrippticket = ticket.isZeittarif();
        List<TicketOption> ticketOptions = ticket.options();
        if (bookingSettings.getStartWabe().isPresent()
                && bookingSettings.getDestinationWabe().isPresent()
                && isTrippticket) {
            TarifStation startWabe = bookingSettings.getStartWabe().get();
            TarifStation destinationWabe = bookingSettings.getDestinationWabe().get();
            // Keeps the repository's State and replaces its data with the matching option, or with
            // null when no relation is a time-tariff one or no option matches its level.
            return tarifZoneRepository.getTarifZoneRelations(ticket, startWabe.wabe(), destinationWabe.wabe())
                    .map(tarifZoneRelations -> tarifZoneRelations.mapDataIfPresent(relations -> solid.stream.Stream.stream(relations)
                            .filter(TarifZoneRelation::zeitTarif)
                            .first()
                            .map(relation -> {
                                if (ticketOptions != null) {
                                    for (TicketOption ticketOption : ticketOptions) {
                                        if ("Preisstufe".equals(ticketOption.name()) && ticketOption.value().equals(relation.priceLevel())) {
                                            return ticketOption;
                                        }

                                    }
                                }
                                return null;
                            }).orNull()));
        } else if (ticketOptions != null && bookingSettings.getStartTarifZone().isPresent() && isTrippticket) {
            TarifZone tarifZone = bookingSettings.getStartTarifZone().get();
            // Can emit zero, one or several States, one per matching option; zero emissions leave
            // callers with their defaultIfEmpty state.
            return Observable.from(ticketOptions)
                    .filter(ticketOption -> "Preisstufe".equals(ticketOption.name()) && ticketOption.value().equals(tarifZone.priceLevel()))
                    .map(State::idle);
        }

        return Observable.just(State.idle());
    }

    /**
     * Expects a state with ticket data, as both callers filter for that. The ticket is relabelled
     * and repriced from the option when one is given. Cart items are rewritten only when the
     * option State has data, and then only items with the current ticket's sku receive the new
     * ticket.
     */
    private ShopCartState applyTicketOption(ShopCartState shopCartState, State<TicketOption> ticketOptionState) {
        Ticket currentTicket = shopCartState.ticket().data().get();
        State<Ticket> ticket = ticketOptionState.mapData(ticketOption -> solid.optional.Optional.of(ticketOption
                .map(to -> currentTicket.withCustom3("Preisstufe " + to.value()).withPrice(to.price()))
                .or(currentTicket)));
        return shopCartState.toBuilder().ticket(ticket).shopCartItems(
                ticketOptionState.data()
                        .map(ticketOption ->
                                solid.stream.Stream.stream(shopCartState.shopCartItems())
                                        .map(item -> {
                                            if (item.ticket().sku().equals(currentTicket.sku())) {
                                                return item.withTicket(ticket.data().get());
                                            }

                                            return item;
                                        })
                                        .collect(ToList.toList())
                        )
                        .or(shopCartState.shopCartItems()))
                .build();
    }

    /**
     * A multi ticket with a known product needs at least one unless none are available: 5
     * available gives 1 and 0 gives 0. Other multi tickets need 1, and all remaining tickets need
     * 0.
     */
    private int computeMinQuantity(Ticket t, solid.optional.Optional<OrderProduct> maybeMultiticket) {
        if (t.isMultiTicket() && maybeMultiticket.isPresent()) {
            return Math.min(1, maybeMultiticket.get().availableMultiTickets());
        } else if (t.isMultiTicket()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * A multi ticket with a product is capped by the available count but never below 0 (-2 gives
     * 0). Without a product the cap is 4 for names containing 4er and 10 otherwise, and all other
     * tickets allow up to 3.
     */
    private int computeMaxQuantity(Ticket t, solid.optional.Optional<OrderProduct> maybeMultiticket) {
        if (t.isMultiTicket() && maybeMultiticket.isPresent()) {
            return Math.max(0, maybeMultiticket.get().availableMultiTickets());
        } else if (t.isMultiTicket()) {
            return t.name().contains("4er") ? 4 : 10;
        } else {
            return 3;
        }
    }

    /**
     * The notification counts as already shown unless the ticket has a notification with
     * contentTypeId 14, so only those items start with notificationShown false.
     */
    private ShopCartItem createCartItem(Ticket t, int q, int min, int max, boolean canEdit) {
        return ShopCartItem.builder()
                .ticket(t)
                .quantity(q)
                .minQuantity(min)
                .maxQuantity(max)
                .quantityEditable(canEdit)
                .notificationShown(
                        t.notifications() == null ||
                                !solid.stream.Stream.stream(t.notifications()).any(notification -> notification.contentTypeId() == 14)
                )
                .build();
    }

    /**
     * Bounds quantity to the item's range: with min 0 and max 3, 4 becomes 3 and -1 becomes 0; if
     * min exceeds max, max wins.
     */
    private int clampQuantity(ShopCartItem item, int quantity) {
        return Math.min(item.maxQuantity(), Math.max(item.minQuantity(), quantity));
    }

    @AutoValue
    public static abstract class ShopCartState {

        public abstract Builder toBuilder();

        public abstract State<Ticket> ticket();

        public abstract solid.optional.Optional<OrderProduct> multiTicketForDevalue();

        public abstract List<ShopCartItem> shopCartItems();

        public abstract solid.optional.Optional<List<Ticket.Tag>> ticketTagsOptional();

        /**
         * Sets a default for every property, so build() on a fresh builder never fails the
         * missing-property check; each call gets its own new ArrayList of items.
         */
        public static ShopCartState.Builder builder() {
            return new AutoValueShopCartState.AutoValueShopCartStateBuilder()
                    .ticket(State.idle())
                    .multiTicketForDevalue(solid.optional.Optional.empty())
                    .ticketTagsOptional(solid.optional.Optional.empty())
                    .shopCartItems(new ArrayList<ShopCartItem>());
        }

        @AutoValue.Builder
        public static abstract class Builder {

            public abstract Builder ticket(State<Ticket> ticket);

            public abstract Builder multiTicketForDevalue(solid.optional.Optional<OrderProduct> tickets);

            public abstract Builder shopCartItems(List<ShopCartItem> tickets);

            public abstract Builder ticketTagsOptional(solid.optional.Optional<List<Ticket.Tag>> tags);

            public abstract ShopCartState build();
        }
    }
}
