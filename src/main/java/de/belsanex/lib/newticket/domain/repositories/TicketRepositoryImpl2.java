/*
 * Keeps the user's purchased tickets in a local SQLBrite database, pulls new tickets and customer
 * tags from the ticket API, and publishes the merged result as one State stream held in
 * ticketsState. The constructor wires two subscriptions on the login state. The first rebuilds the
 * list from the database whenever login changes and refetches from the network on login or
 * reload(). The second deletes logged-in rows on logout. Reads such as getMyValidTickets,
 * getOrderProduct and getSelectedTicket are all derived from ticketsState. Selections live in two
 * relays and are resolved by id against the current list.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;

import com.jakewharton.rxrelay.PublishRelay;

import app.schedulers.SchedulerTransformer;
import app.network.service.CustomerTicketApi;

import de.belsanex.lib.newticket.domain.models.CustomerTag;
import de.belsanex.lib.newticket.domain.models.CustomerTagsModel;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderProductModel;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.domain.models.UpdateOrderRequest;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.Empty;
import de.belsanex.lib.newticket.utils.OrderProductUtils;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Single;

import solid.collections.SolidList;
import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

import timber.log.Timber;

public class TicketRepositoryImpl2 implements TicketRepository2 {
    private final CustomerTicketApi ticketApi;
    private final com.squareup.sqlbrite3.BriteDatabase database;
    private final AppPreferences securedStorage;
    private final AuthRepository userSession;
    private final SchedulerTransformer schedulers;
    private final TicketRepository ticketDetails;
    /**
     * Fired by reload() and merged with login events in the constructor to start checkForUpdates.
     */
    private PublishRelay<Empty> reloadSignal = PublishRelay.create();
    /**
     * Starts idle with an empty list, so subscribers get a value at once; after that it is fed
     * only by the constructor's pipeline.
     */
    private BehaviorRelay<State<List<OrderProduct>>> ticketsState = BehaviorRelay.create(State.idle(new ArrayList<>()));
    /**
     * Empty until selectTicket is called; getSelectedTicket resolves it by id against each new
     * list.
     */
    private BehaviorRelay<Optional<OrderProduct>> selectedTicketState = BehaviorRelay.create(Optional.empty());
    /**
     * Empty until selectMultiTicket is called; getSelectedMultiTicket resolves it by id against
     * each new list.
     */
    private BehaviorRelay<Optional<OrderProduct>> selectedMultiTicketState = BehaviorRelay.create(Optional.empty());

    public TicketRepositoryImpl2(CustomerTicketApi ticketApi, com.squareup.sqlbrite3.BriteDatabase database, AppPreferences securedStorage, AuthRepository userSession, SchedulerTransformer schedulers, TicketRepository ticketDetails) {
        this.ticketApi = ticketApi;
        this.database = database;
        this.securedStorage = securedStorage;
        this.userSession = userSession;
        this.schedulers = schedulers;
        this.ticketDetails = ticketDetails;

        // Absent login data counts as not logged in here. switchMap drops the old database query
        // when login changes, so only the normal or only the anonymous rows are read.
        Observable<List<OrderProduct>> products = userSession.getLoggedInState()
                .map(state -> state.data().or(false))
                .switchMap(loggedIn -> combineProducts(loggedIn))
                .compose(schedulers.applySchedulers());

        // A network refresh runs on each reload() and on each login state whose data is true.
        // switchMap cancels a running checkForUpdates when a new trigger arrives.
        Observable.merge(reloadSignal, userSession.getLoggedInState()
                .filter(state -> state.data().isPresent() && state.data().get())
                .map(state -> Empty.EMPTY))
                .switchMap(__ -> checkForUpdates())
                .switchMap(state -> {
                    // Once the refresh is no longer loading, the chain follows the database
                    // stream, so later local changes keep flowing. Each list is placed into the
                    // finished state's data.
                    if (!state.isLoading()) {
                        return products.map(productsChanged -> state.mapData(is -> Optional.of(productsChanged)));
                    } else {
                        // While loading, the state is emitted with its data cleared, so the scan
                        // below can carry the last list over.
                        return Observable.just(state.<List<OrderProduct>>mapDataIfPresent(ignored -> null));
                    }
                })
                .startWith(products.take(1).map(State::idle))
                .scan((previousValue, currentValue) -> {
                    if (!currentValue.data().isPresent()) {
                        return currentValue.mapData(ignored -> previousValue.data());
                    }
                    return currentValue;
                })
                .subscribe(ticketsState, throwable -> Timber.e(throwable, "updatesFromWeb"));
        // Only an explicit logged-out state (data present and false) clears the logged-in rows.
        // Absent data defaults to true here and is skipped, unlike the products stream above,
        // which treats absent data as anonymous.
        userSession.getLoggedInState()
                .filter(state -> !state.data().or(true))
                .subscribe(state -> clearNonAnonymous(),
                        throwable -> Timber.e(throwable, "MyTicketsRepositoryImpl userSessionRepository.getLoggedInState"));

    }

    static List firstList(List a, List b) {
        return a;
    }

    /**
     * Inserts one product row using the product's own fromAnonymous flag. It runs outside a
     * transaction and is used by reloadBarcode.
     */
    private void saveProduct(OrderProduct product) {
        OrderProductModel.InsertProduct insertProduct = OrderProduct.insertProduct(database.getWritableDatabase());
        insertProduct.bind(product.id(),
                product.productId(),
                product.parentId(),
                product.orderId(),
                product.sku(),
                product.name(),
                product.quantity(),
                product.finalPriceIncTax(),
                product.type(),
                product.validInRaw(),
                product.validFrom(),
                product.validTo(),
                product.datePurchased(),
                product.ticketInfoRaw(),
                product.buyerInfoRaw(),
                product.birthday(),
                product.passengerType(),
                product.barcode(),
                product.status(),
                product.anonymousEmail(),
                product.fromAnonymous(),
                product.validText(),
                product.codeWord(),
                product.controlText(),
                product.description(),
                product.paymentModuleCode(),
                product.optionText(),
                product.manufacturerName(),
                product.checksum(),
                product.bookingNumber(),
                product.boxId(),
                product.renewal());
        insertProduct.executeInsert();
    }

    /**
     * The list is filtered again on every ticketsState emission, keeping tickets that
     * OrderProductUtils.isExpired judges expired at that moment; the state's kind is kept. A
     * ticket that expires while the list is unchanged only moves over on the next emission. Errors
     * in the filter become an error State rather than ending the stream.
     */
    @Override
    public Observable<State<List<OrderProduct>>> getMyExpiredTickets() {
        return ticketsState
                .flatMap(state -> Observable.from(state.data().or(new ArrayList<>()))
                        .filter(orderProduct -> OrderProductUtils.isExpired(orderProduct, DateUtils.now()))
                        .toList()
                        .<State<List<OrderProduct>>>map(tickets -> state.mapDataIfPresent(l -> tickets))
                        .switchIfEmpty(Observable.just(state))
                        .onErrorReturn(State::error)
                );
    }

    /**
     * Returns the relay itself, so each new subscriber first receives the current state.
     */
    @Override
    public Observable<State<List<OrderProduct>>> getMyTickets() {
        return ticketsState;
    }

    /**
     * Complement of getMyExpiredTickets with the same timing: the split uses the current time
     * whenever ticketsState emits.
     */
    @Override
    public Observable<State<List<OrderProduct>>> getMyValidTickets() {
        return ticketsState.flatMap(state -> Observable.from(state.data().or(new ArrayList<>()))
                .filter(orderProduct -> !OrderProductUtils.isExpired(orderProduct, DateUtils.now()))
                .toList()
                .map(tickets -> state.mapDataIfPresent(l -> tickets))
                .switchIfEmpty(Observable.just(state))
                .onErrorReturn(State::error));
    }

    /**
     * Waits for the first idle state, which is the current one if ticketsState is idle now. It
     * then emits the first top-level product whose orderId equals orderId, or Optional.empty when
     * nothing matches or orderId is null, and completes. Child tickets are not searched here.
     */
    @Override
    public Observable<Optional<OrderProduct>> getOrderProduct(Integer orderId) {
        return ticketsState.filter(State::isIdle)
                .switchIfEmpty(Observable.just(State.idle()))
                .flatMap(state -> Observable.from(state.data().or(new ArrayList<>()))
                        .filter(product -> orderId != null && product.orderId() != null && product.orderId().equals(orderId))
                        .map(Optional::of)
                        .switchIfEmpty(Observable.just(Optional.empty())))
                .take(1)
                .compose(schedulers.applySchedulers());
    }

    /**
     * Works like getOrderProduct, except a multi-ticket matches when any of its children carries
     * orderId, and the parent is returned. E.g. a multi-ticket whose children have orderIds 8 and
     * 9: asking for 9 yields that parent.
     */
    @Override
    public Observable<Optional<OrderProduct>> getPurchasedTicket(Integer orderId) {
        return ticketsState.filter(State::isIdle)
                .switchIfEmpty(Observable.just(State.idle()))
                .flatMap(state -> Observable.from(state.data().or(new ArrayList<>()))
                        .filter(product -> {
                            if (product.isMultiTicket()) {
                                return Stream.stream(product.childTickets())
                                        .filter(child -> orderId != null
                                                && child.orderId() != null
                                                && child.orderId().equals(orderId))
                                        .first().isPresent();
                            }
                            return orderId != null && product.orderId() != null && product.orderId().equals(orderId);
                        })
                        .map(Optional::of)
                        .switchIfEmpty(Observable.just(Optional.empty())))
                .take(1)
                .compose(schedulers.applySchedulers());
    }

    /**
     * The selected multi-ticket is found again by id in the latest top-level list whenever either
     * source changes, so callers see refreshed fields such as availableMultiTickets. Both relays
     * hold values from the start, so this emits at once.
     */
    @Override
    public Observable<Optional<OrderProduct>> getSelectedMultiTicket() {
        return Observable.combineLatest(ticketsState
                        .map(State::data)
                        .map(products -> products.or(new ArrayList<>())),
                selectedMultiTicketState, (products, selectedTicket) -> selectedTicket.map(ticket ->
                        Stream.stream(products)
                                .filter(product -> product.id().equals(ticket.id()))
                                .first().orNull()));
    }


    /**
     * Searches a flat list in which each parent is followed by its children, each child given the
     * parent's description and manufacturer name, so a selected child ticket is found by its id.
     */
    @Override
    public Observable<Optional<OrderProduct>> getSelectedTicket() {
        Observable<Optional<OrderProduct>> selectedProduct = Observable.combineLatest(ticketsState.map(State::data)
                        .map(products -> products.or(new ArrayList<>()))
                        .flatMap(products -> Observable.from(products)
                                .flatMap(product -> Observable.from(product.childTickets())
                                        .map(orderProduct -> orderProduct.withDescription(product.description())
                                                .withManufacturerName(product.manufacturerName()))
                                        .startWith(product)
                                ).toList()),
                selectedTicketState, (products, selectedTicket) -> selectedTicket.map(ticket ->
                        Stream.stream(products)
                                .filter(product -> product.id().equals(ticket.id()))
                                .first().orNull()));

        //take the description from the ticket details
        return selectedProduct.flatMap(it -> {
            // With a selection, each emission of getTicketDetail for its productId yields a new
            // result; without one, empty is emitted directly with no lookup.
            if (it.isPresent()) {
                return ticketDetails.getTicketDetail(it.get().productId())
                        .map(ticket ->
                                Optional.of(it.get().withDescription(ticket.description()))
                        );
            } else {
                return Observable.just(Optional.empty());
            }
        });
    }

    @Override
    public void reload() {
        // Only triggers the constructor pipeline; the outcome arrives through ticketsState, not
        // from this call.
        reloadSignal.call(Empty.EMPTY);
    }

    @Override
    public Observable<Empty> reloadBarcode(OrderProduct ticket) {
        // Fetches a barcode for the ticket's coupon, stores a copy of the ticket carrying it
        // through saveProduct, and emits Empty. API errors pass straight to the subscriber.
        return Observable.just(ticket)
                .flatMap(orderProduct -> ticketApi.getBarcode(orderProduct.coupon())
                        .compose(schedulers.applySchedulers())
                        .map(barcode -> orderProduct.withBarcode(barcode.barcode())))
                .doOnNext(product -> saveProduct(product))
                //then map to empty
                .map(it -> Empty.EMPTY);
    }

    @Override
    public void selectMultiTicket(OrderProduct ticket) {
        selectedMultiTicketState.call(Optional.of(ticket));
    }

    @Override
    public void selectTicket(OrderProduct ticket) {
        Timber.d("selectTicket " + ticket);
        selectedTicketState.call(Optional.of(ticket));
    }

    @Override
    public Observable<State<UpdateOrderResponse>> updateOrder(int id, int customerNumber) {
        // Emits loading first, then the response as idle. Request errors become an error State, so
        // the stream itself completes normally.
        return ticketApi.updateOrder(UpdateOrderRequest.builder().customer(customerNumber).orderId(id).build())
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    @Override
    public void updatePinAndChecksum(Integer barcode, String verificationCode, String checksum) {
        OrderProductModel.UpdateProduct updateProduct = OrderProduct.updateProduct(database.getWritableDatabase());
        updateProduct.bind(checksum, verificationCode, barcode);
        updateProduct.executeUpdateDelete();
    }

    /**
     * loggedIn chooses between the select_all_normal and select_all_anonymous query. SQLBrite
     * re-emits the full list when its tables report a change. LATEST backpressure keeps only the
     * newest list for a slow consumer when converting to an RxJava 1 Observable.
     */
    private Observable<List<OrderProduct>> queryProducts(Boolean loggedIn) {
        return RxJavaInterop.toV1Observable(database.createQuery(loggedIn ? OrderProduct.FACTORY.select_all_normal().getTables() : OrderProduct.FACTORY.select_all_anonymous().getTables(), loggedIn ? OrderProduct.FACTORY.select_all_normal().getSql() : OrderProduct.FACTORY.select_all_anonymous().getSql())
                .mapToList(cursor -> loggedIn ? OrderProduct.FACTORY.select_all_normalMapper().map(cursor) : OrderProduct.FACTORY.select_all_anonymousMapper().map(cursor)), BackpressureStrategy.LATEST);
    }

    /**
     * Joins grouped, acceptable products with the stored customer tags, is recomputed whenever
     * either query emits, and sorts the newest purchase first.
     */
    private Observable<List<OrderProduct>> combineProducts(Boolean loggedIn) {
        return Observable.combineLatest(queryProducts(loggedIn)
                        .flatMap(this::groupProducts)
                        .flatMap(products -> Observable.from(products)
                                .filter(OrderProduct::isAcceptable)
                                .toList()),
                queryCustomerTags(loggedIn), (products, storedTags) -> {
                    // The tag list is copied because matched tags are removed from it, so each tag
                    // feeds at most one multi-ticket per computation.
                    List<CustomerTag> customerTags = new ArrayList<>(storedTags);
                    return Stream.stream(products)
                        .sort((a, b) -> b.datePurchased().compareTo(a.datePurchased()))
                        .map(product -> {
                            // For a multi-ticket, the last tag with the ticket's sku and the same
                            // anonymous flag sets the available count. E.g. tags [M:3, M:5] and
                            // two M tickets: the newer ticket gets 5, the older gets 3, and a
                            // third keeps its own value. Integer.valueOf throws on a non-numeric
                            // tag value, which fails this stream.
                            if (product.isMultiTicket()) {
                                return Stream.stream(customerTags)
                                        // customer tag with the ticket's sku and the same anonymous flag
                                        .filter(customerTag -> customerTag.name().equals(product.sku()) && customerTag.fromAnonymous() == product.fromAnonymous())
                                        .last()
                                        .map(tag -> {
                                            customerTags.remove(tag);
                                            return product.withAvailableMultiTickets(Integer.valueOf(tag.value()));
                                        })
                                        .or(product);
                            } else {
                                return product;
                            }
                        })
                        .collect(ToList.toList());
                });
    }

    /**
     * Same pattern as queryProducts, applied to the customer tag queries.
     */
    private Observable<List<CustomerTag>> queryCustomerTags(Boolean loggedIn) {
        return RxJavaInterop.toV1Observable(database.createQuery(loggedIn ? CustomerTag.FACTORY.select_all_normal().getTables() : CustomerTag.FACTORY.select_all_anonymous().getTables(), loggedIn ? CustomerTag.FACTORY.select_all_normal().getSql() : CustomerTag.FACTORY.select_all_anonymous().getSql())
                .mapToList(cursor -> loggedIn ? CustomerTag.FACTORY.select_all_normalMapper().map(cursor) : CustomerTag.FACTORY.select_all_anonymousMapper().map(cursor)), BackpressureStrategy.LATEST);
    }

    /**
     * Deletes logged-in products and tags and leaves the anonymous rows in place.
     */
    private void clearNonAnonymous() {
        OrderProduct.removeAllNonAnonymous(database.getWritableDatabase()).execute();
        CustomerTag.removeAllNonAnonymous(database.getWritableDatabase()).execute();
    }

    /**
     * Builds parent tickets with their children attached. The group key links a child to its
     * parent: a child with sku "M-Download" and parentId 42 gets key "M42", as does a multi-ticket
     * with sku "M" and orderId 42. Any other product is keyed by its own id and forms a group on
     * its own.
     */
    private Observable<List<OrderProduct>> groupProducts(List<OrderProduct> products) {
        return Observable.from(products)
                .groupBy(product -> {
                    if (product.parentId() != null) {
                        return product.sku().replace("-Download", "").concat(String.valueOf(product.parentId()));
                    } else {
                        if (product.isMultiTicket()) {
                            return product.sku().concat(String.valueOf(product.orderId()));
                        }
                        return product.id();
                    }
                })
                .map(Observable::cache)
                //each group holds a parent ticket and its child tickets
                .flatMap(group -> Observable.combineLatest(group.filter(product -> product.parentId() == null)
                                .take(1),
                        group.filter(product -> product.parentId() != null).toList(),
                        (parent, children) -> {
                            // A group yields a result only if it contains a parent; otherwise
                            // take(1) completes empty and combineLatest emits nothing. Only the
                            // first parent in a group is kept, and every item with a parentId
                            // becomes a child. Groups are cached because both filters subscribe to
                            // the same group.
                            return parent != null ? parent.withChildTickets(new SolidList<>(children)) : null;
                        }))
                .filter(group -> group != null)
                .toList();
    }


    /**
     * Fetches ticket news and customer tags in parallel and reports one combined State<Boolean>.
     * Anonymous and logged-in sessions keep separate last-update values in secured storage. The
     * stored value is sent with the request and is advanced only after products were stored.
     */
    private Observable<State<Boolean>> checkForUpdates() {
        return isAnonymousSession().flatMapObservable(anonymous -> {
            final String updateKey = anonymous ? "anonymous_last_update" : "last_update";

            // The first combined emission is loading/loading, since both sides start with loading.
            // The product state chooses the base State through its three branches, one of which
            // takes tagsState. mapData then replaces the data with a Boolean.
            return Observable.combineLatest(
                    ticketApi.getTicketsNews(securedStorage.getSecured(updateKey, anonymous))
                            .flatMap(response -> {
                                // The header value becomes the idle state's data only if at least
                                // one product insert succeeded.
                                final String lastUpdated = response.headers().get("lastUpdated");

                                // Each product is enriched through a blocking ticket-detail lookup
                                // on the current thread; a lookup that emits nothing leaves the
                                // product unchanged.
                                return Observable.from(response.body())
                                        .map(product -> {
                                            //fetch product details if possible
                                            Optional<Ticket> ticket = ticketDetails.getTicket(product.sku(), Optional.of(product.name()))
                                                    .toBlocking()
                                                    .firstOrDefault(Optional.empty());

                                            //swap the valid dates for bike box tickets
                                            if (product.isBikeBoxTicket()) {
                                                // validFrom and validTo are exchanged; the old
                                                // validFrom is held first because the first
                                                // with-call replaces it.
                                                Date validFrom = product.validFrom();
                                                product = product.withValidFrom(product.validTo())
                                                        .withValidTo(validFrom);
                                            }

                                            return ticket.isPresent() ? product.withDescription(ticket.get()
                                                            .description())
                                                    .withManufacturerName(ticket.get().manufacturerName()) : product;
                                        })
                                        .toList()
                                        .map(products -> {
                                            // The data becomes null when no insert succeeded,
                                            // including for an empty response, so the stored
                                            // last-update value stays as it was.
                                            boolean success = saveProducts(products, anonymous);

                                            if (success) {
                                                return lastUpdated;
                                            } else {
                                                return null;
                                            }
                                        });
                            })
                            .map(State::idle)
                            .onErrorReturn(State::error)
                            .compose(schedulers.applySchedulers())
                            .startWith(State.loading()),
                    ticketApi.getCustomerTags()
                            .compose(schedulers.applySchedulers())
                            .map(customerTags -> saveCustomerTags(customerTags, anonymous))
                            .map(State::idle)
                            .onErrorReturn(State::error)
                            .startWith(State.loading()),
                    (productsState, tagsState) -> productsState.<State<?>>map(l -> productsState,
                            l -> tagsState,
                            (e, l) -> productsState
                    ).mapData(ts -> {
                        // Runs on every combined emission and writes the header value under
                        // updateKey whenever the product state carries a non-empty string.
                        if (!TextUtils.isEmpty(productsState.data().or(""))) {
                            securedStorage.securedSave(updateKey, productsState.data().get(), anonymous);
                        }
                        // True if the product state has data or the tag save reported an insert;
                        // absent tag data counts as false.
                        return Optional.of(productsState.data().isPresent() || tagsState.data().or(false));
                    }));
        });
    }

    /**
     * Inserts all items in one transaction and stamps each row with the session's anonymous flag
     * rather than the item's own. Returns true if at least one executeInsert gave a row id (SQLite
     * returns -1 on failure); an empty list returns false. An exception skips markSuccessful, so
     * end() rolls back every insert and the exception propagates.
     */
    private boolean saveProducts(List<OrderProduct> items, boolean anonymous) {
        boolean success = false;
        com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = database.newTransaction();

        try {
            OrderProductModel.InsertProduct saveProductModel = OrderProduct.insertProduct(database.getWritableDatabase());
            for (OrderProduct item : items) {
                saveProductModel.bind(item.id(),
                        item.productId(),
                        item.parentId(),
                        item.orderId(),
                        item.sku(),
                        item.name(),
                        item.quantity(),
                        item.finalPriceIncTax(),
                        item.type(),
                        item.validInRaw(),
                        item.validFrom(),
                        item.validTo(),
                        item.datePurchased(),
                        item.ticketInfoRaw(),
                        item.buyerInfoRaw(),
                        item.birthday(),
                        item.passengerType(),
                        item.barcode(),
                        item.status(),
                        item.anonymousEmail(),
                        anonymous,
                        item.validText(),
                        item.codeWord(),
                        item.controlText(),
                        item.description(),
                        item.paymentModuleCode(),
                        item.optionText(),
                        item.manufacturerName(),
                        item.checksum(),
                        item.bookingNumber(),
                        item.boxId(),
                        item.renewal());
                success |= saveProductModel.executeInsert() >= 0;
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }

        return success;
    }

    /**
     * Reads only the first login state. Missing data or false counts as anonymous, matching the
     * or(false) default in the constructor.
     */
    private Single<Boolean> isAnonymousSession() {
        return userSession.getLoggedInState()
                .take(1)
                .toSingle()
                .map(State::data)
                .map(isLoggedIn -> !isLoggedIn.isPresent() || !isLoggedIn.get());
    }


    /**
     * Replaces all stored tags of the given anonymous kind with the fetched list in one
     * transaction, so the delete and the inserts commit or roll back together. An empty list
     * deletes them and returns false; otherwise the result is true if any insert returned a row
     * id.
     */
    private boolean saveCustomerTags(List<CustomerTag> customerTags, boolean fromAnonymous) {
        boolean success = false;

        com.squareup.sqlbrite3.BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            //remove the stored tags with the same anonymous flag
            CustomerTagsModel.Remove_all removeTags = CustomerTag.removeAll(database.getWritableDatabase());
            removeTags.bind(fromAnonymous);
            removeTags.executeUpdateDelete();

            CustomerTagsModel.InsertTag insertModel = CustomerTag.insertTag(database.getWritableDatabase());
            for (CustomerTag customerTag : customerTags) {
                insertModel.bind(customerTag.id(), customerTag.name(), customerTag.value(), fromAnonymous);
                success |= insertModel.executeInsert() >= 0;
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return success;
    }


}
