/*
 * Runs a ticket shop-cart checkout as a set of Rx pipelines that all read and write one
 * BehaviorRelay of immutable ShopState snapshots. The public methods only push signals into
 * relays. validateOrBuyTickets first starts validation (age, price caps, then the server check)
 * and, once a server validation response is stored, starts the purchase request. PayPal nonces,
 * device data and mobile payment responses arrive through their own relays and feed the payment
 * step. Each pipeline copies the latest state with toBuilder, changes its fields and pushes the
 * result back, so the stage field records progress and most errors drop it back to IDLE. A reset,
 * cart change, payment-method change or login change rebuilds the state from defaults, and a
 * separate relay tracks devaluing a selected multi ticket.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.util.Base64;

import com.google.auto.value.AutoValue;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.bikebox.domain.places.BookPeriod;
import de.belsanex.lib.newticket.domain.models.Buy;
import de.belsanex.lib.newticket.domain.models.BuyRequest;
import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.PaymentResponse;
import de.belsanex.lib.newticket.domain.models.PurchaseResponse;
import de.belsanex.lib.newticket.domain.models.ShopCartItem;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TarifStation;
import de.belsanex.lib.newticket.domain.models.Ticket.Tag;
import de.belsanex.lib.newticket.domain.models.TicketOption;
import de.belsanex.lib.newticket.domain.models.UpdateOrderResponse;
import de.belsanex.lib.newticket.domain.models.VoucherRequest;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase.ShopState.Stage;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.Empty;
import de.belsanex.lib.newticket.utils.RxUtils;

import app.error.RetrofitException2;
import app.schedulers.SchedulerTransformer;
import app.network.service.PaymentApi;
import app.network.service.TicketPurchaseApi;

import timber.log.Timber;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Single;

import static app.error.RetrofitException2.ErrorType.DEVALUE_FAILED;
import static app.error.RetrofitException2.ErrorType.PURCHASED_TICKETS_NOT_FOUND;
import static app.error.RetrofitException2.ErrorType.PURCHASE_FAILED;
import static app.error.RetrofitException2.ErrorType.TAF_PAYPAL_TIMEOUT;
import static de.belsanex.lib.newticket.utils.Empty.EMPTY;

public class ShopCartPurchase implements TicketPurchaseRepository {

    /**
     * Signal relays fed by the public methods; a PublishRelay keeps no value, so each signal only
     * reaches the pipelines subscribed in the constructor.
     */
    private final PublishRelay<Empty> resetSubject = PublishRelay.create();
    private final PublishRelay<Empty> validateSubject = PublishRelay.create();
    private final PublishRelay<Empty> submitSubject = PublishRelay.create();
    private final PublishRelay<Empty> devalueSubject = PublishRelay.create();
    /**
     * Mobile payment responses enter the same result handling as PayPal responses, wrapped as idle
     * states.
     */
    private final PublishRelay<PaymentResponse> mobilePaymentSubject =
            PublishRelay.create();
    /**
     * Carries nonce states, including loading and error, from handleNonce; only states that hold
     * data also start a PayPal payment.
     */
    private final PublishRelay<State<String>> payPalNonceSubject = PublishRelay.create();
    private final PublishRelay<String> deviceDataSubject = PublishRelay.create();

    /**
     * Single source of truth for the checkout; it holds no value until the combined reset pipeline
     * first emits, which needs all three of its inputs to have emitted. Pipelines read it with
     * getValue and push rebuilt snapshots back into it.
     */
    private final BehaviorRelay<ShopState> stateSubject = BehaviorRelay.create();
    /**
     * Devalue progress, kept apart from ShopState; it starts idle and is set back to idle whenever
     * ShopState is rebuilt.
     */
    private final BehaviorRelay<State<Empty>> devalueStateSubject = BehaviorRelay.create(State.idle());

    private ShopCart shopCartRepository;
    private TicketOptionsState ticketSelection;
    private TicketRepository2 orderService;
    private BikeBoxRepository bikeBoxRepository;
    private PaymentMethodRepository paymentRepository;
    private AccountRepository accountRepository;
    private ConfigurationState configurationRepository;
    private CouponRepository couponRepository;

    private SchedulerTransformer schedulers;
    private TicketPurchaseApi api;
    private PaymentApi httpClient;


    /**
     * Stores the collaborators and wires every pipeline; authRepository and appPreferences are not
     * stored in fields and are only captured by the lambdas below.
     */
    public ShopCartPurchase(ShopCart shopCartRepository,
                            TicketOptionsState ticketSelection,
                            TicketRepository2 orderService,
                            PaymentMethodRepository paymentRepository,
                            AuthRepository authRepository,
                            AccountRepository accountRepository,
                            ConfigurationState configurationRepository,
                            CouponRepository couponRepository,
                            SchedulerTransformer schedulers,
                            TicketPurchaseApi api,
                            PaymentApi httpClient,
                            AppPreferences appPreferences,
                            BikeBoxRepository bikeBoxRepository) {

        this.shopCartRepository = shopCartRepository;
        this.ticketSelection = ticketSelection;
        this.orderService = orderService;
        this.paymentRepository = paymentRepository;
        this.accountRepository = accountRepository;
        this.configurationRepository = configurationRepository;
        this.couponRepository = couponRepository;

        this.schedulers = schedulers;
        this.api = api;
        this.httpClient = httpClient;
        this.bikeBoxRepository=bikeBoxRepository;

        // Rebuild a fresh ShopState whenever reset is called, the cart changes, the last-used
        // payment method changes or the logged-in flag changes; startWith lets the first state
        // appear without a reset call. The rebuild drops any validation or submit response, so the
        // next validateOrBuyTickets validates again.
        Observable.combineLatest(
                Observable.merge(
                        resetSubject.startWith(EMPTY)
                                .doOnNext((e) -> Timber.d("----------------------------\nresetAction")),
                        shopCartRepository.stateChanged()
                                .doOnNext((e) -> Timber.d("----------------------------\nticketShopCartRepository"))
                ),
                paymentRepository.getLastUsedPayment()
                        .doOnNext((p) -> Timber.d("----------------------------\ngetLastUsedPayment")),
                authRepository.getLoggedInState()
                        .map(s -> s.data().or(false))
                        .distinctUntilChanged().doOnNext((p) -> Timber.d("----------------------------\ngetLoggedInState")),

                (empty, paymentMethod, isLoggedIn) -> {

                    /*
                     * restore last used paypal nonce and device data from secured preferences
                     */
                    final ShopState.Builder shopState =
                            ShopState.builder()
                                    .paymentMethod(paymentMethod);
                    // The secured lookup passes the inverted logged-in flag, the same flag used
                    // when the value is saved below; a null or empty stored value maps to an
                    // absent Optional.
                    if (TextUtils.isEmpty(
                            appPreferences.getSecured("lastusednonce", !isLoggedIn))) {
                        shopState.payPalNonce(
                                solid.optional.Optional.<String>empty());
                    } else {
                        shopState.payPalNonce(solid.optional.Optional.of(
                                appPreferences.getSecured("lastusednonce", !isLoggedIn)));
                    }
                    if (TextUtils.isEmpty(
                            appPreferences.getSecured("lastuseddevice", !isLoggedIn))) {
                        shopState.payPalDeviceData(
                                solid.optional.Optional.<String>empty());
                    } else {
                        shopState
                                .payPalDeviceData(solid.optional.Optional.of(
                                        appPreferences.getSecured("lastuseddevice",
                                                !isLoggedIn)));
                    }
                    // Starting from builder defaults means the stage returns to IDLE and loading,
                    // errors and earlier responses are cleared.
                    return shopState
                            .build();
                }
        ).doOnNext((s) -> Timber.d("----------------------------\nresetAction/ticketShopCartRepository/getLastUsedPayment/getLoggedInState"))
                .subscribe(shopState -> {
                    // Publishing the new state also clears any earlier devalue result.
                    stateSubject.call(shopState);
                    devalueStateSubject.call(State.idle());
                }, e -> {
                    Timber.e(e, "Observable.combineLatest");
                    e.printStackTrace();
                });

        // Validation builds a BuyRequest from the current cart and hands four candidates to
        // RxUtils.firstNonEmpty in order. The first three emit a state only when their check fails
        // (age too low, MNO cap exceeded, global cap exceeded), each keeping the stage IDLE; the
        // server check comes last.
        validateSubject
                .flatMap((action) ->
                        latestShopCartList()
                                .flatMap(shopCartItems -> buyRequestFor(shopCartItems, solid.optional.Optional.<OrderProduct>empty()))
                                .toObservable()
                )
                .flatMap(buyRequest -> RxUtils.firstNonEmpty(
                        ageValidation()
                                .toObservable()
                                .filter(v -> !v)
                                .map(aBoolean -> {
                                    final ShopState.Builder shopState =
                                            stateSubject.getValue().toBuilder();
                                    // A failed age check keeps the stage IDLE with ageValid false;
                                    // this branch sends no request.
                                    shopState.stage(Stage.IDLE);
                                    shopState.ageValid(false);
                                    return shopState
                                            .build();
                                }),
                        priceMnoValidation(buyRequest)
                                .toObservable()
                                .filter(p -> p.isPresent())
                                .map(price -> {
                                    final ShopState.Builder state =
                                            stateSubject.getValue().toBuilder();
                                    state.stage(Stage.IDLE);
                                    state.ageValid(true);
                                    // price holds the configured MNO maximum, for example
                                    // Optional.of(30) for a 35.50 total with a limit of 30.
                                    state.priceMNOValid(price);
                                    return state
                                            .build();
                                }),
                        priceGlobalValidation(buyRequest)
                                .toObservable()
                                .filter(p -> p.isPresent())
                                .map(price -> {
                                    final ShopState.Builder state =
                                            stateSubject.getValue().toBuilder();
                                    state.stage(Stage.IDLE);
                                    state.ageValid(true);
                                    // Clear the MNO result so that only the global cap is
                                    // reported.
                                    state.priceMNOValid(solid.optional.Optional.<Integer>empty());
                                    state.priceGlobalValid(price);
                                    return state
                                            .build();
                                }),
                        validateTickets(buyRequest)
                                .map(orderResponseState -> {
                                    final ShopState.Builder state =
                                            stateSubject.getValue()
                                                    .toBuilder();
                                    // A server check without error moves the stage to
                                    // SHOP_CART_VALIDATING and stores the response, which makes
                                    // the next validateOrBuyTickets submit; the loading state
                                    // emitted first also takes this path, with loading true and no
                                    // data.
                                    state.stage(orderResponseState.error().isPresent()
                                            ? Stage.IDLE
                                            : Stage.SHOP_CART_VALIDATING);
                                    state.loading(orderResponseState.isLoading());
                                    state.error(orderResponseState.error());
                                    state.ageValid(true);
                                    state.priceMNOValid(solid.optional.Optional.<Integer>empty());
                                    state.priceGlobalValid(solid.optional.Optional.<Integer>empty());
                                    state.serverValidationResponse(orderResponseState.data());
                                    return state
                                            .build();
                                })
                ).onErrorReturn(e -> stateSubject.getValue().toBuilder()
                        .stage(Stage.IDLE).loading(false)
                        .error(solid.optional.Optional.of(e)).build()))
                .doOnNext(o -> Timber.d("----------------------------\nvalidateAction " + o))
                .subscribe(stateSubject, Throwable::printStackTrace);

        // The purchase request is built the same way as for validation; share lets the state
        // updater below and the PayPal pipeline use a single network call.
        final Observable<State<PurchaseResponse>>
                processed =
                submitSubject.flatMap((action) ->
                        latestShopCartList()
                                .flatMap(shopCartItems -> buyRequestFor(shopCartItems, solid.optional.Optional.<OrderProduct>empty()))
                                .toObservable()
                )
                        .flatMap(buyRequest -> purchaseTickets(buyRequest))
                        .map(response -> response
                                .mapDataIfPresent(purchaseResponse -> {
                                    // Both payment-method branches keep the response's own
                                    // requestUrl.
                                    final String url;
                                    if (stateSubject.getValue().paymentMethod() == PaymentMethod.BILLPAY ||
                                            stateSubject.getValue().paymentMethod()
                                                    == PaymentMethod.CREDIT_CARD) {
                                        url = purchaseResponse.requestUrl();
                                    } else {
                                        url = purchaseResponse.requestUrl();
                                    }
                                    return purchaseResponse
                                            .withRequestUrl(url);
                                }))
                        .share();

        processed
                .map(response -> {
                    final ShopState.Builder state =
                            stateSubject.getValue().toBuilder();
                    // Without an error the state stays loading after the purchase response
                    // arrives, while the payment step is still pending; an error returns to IDLE.
                    state.stage(response.isError() ? Stage.IDLE : Stage.SHOP_CART_SUBMITTING);
                    state.loading(!response.error().isPresent());
                    state.error(response.error());
                    state.shopCartSubmitResponse(response.data());
                    return state
                            .build();
                })
                .doOnNext((s) -> Timber
                        .d("----------------------------\nprocessedPurchaseAction"))
                .subscribe(stateSubject, Throwable::printStackTrace);

        /*
         * handle paypal nonce
         */
        payPalNonceSubject.map(nonceState -> {
            final ShopState.Builder state =
                    stateSubject.getValue().toBuilder();
            state.stage(
                    nonceState.isError() ? Stage.IDLE : Stage.PAYPAL_NONCE_CREATED);
            state.loading(nonceState.isLoading());
            state.error(nonceState.error());
            state.payPalNonce(nonceState.data());
            return state
                    .build();
        })
                .doOnNext(nonce -> Timber.d("----------------------------\npayPalNonceAction"))
                .subscribe(stateSubject, Throwable::printStackTrace);

        // Device data only fills its field and never changes the stage.
        deviceDataSubject.map(deviceData -> {
            final ShopState.Builder state =
                    stateSubject.getValue().toBuilder();
            state.payPalDeviceData(solid.optional.Optional.of(deviceData));
            return state
                    .build();
        })
                .doOnNext(nonce -> Timber.d("----------------------------\npayPalDeviceDataAction"))
                .subscribe(stateSubject, Throwable::printStackTrace);

        /* persist last used paypal nonce on shop state update */
        stateSubject.map(purchaseState -> purchaseState.payPalNonce())
                .distinctUntilChanged()
                .subscribe(
                        nonce -> appPreferences.securedSave("lastusednonce", nonce.orNull(),
                                !authRepository.getLoggedInState().
                                        map(s -> s.data().or(false)).
                                        toBlocking().first()),
                        Throwable::printStackTrace);

        // Like the nonce save just above, device data is written to secured preferences only when
        // it changes, using the inverted logged-in flag read synchronously with toBlocking; an
        // absent value is saved as null.
        stateSubject.map(purchaseState -> purchaseState.payPalDeviceData())
                .distinctUntilChanged()
                .subscribe(
                        deviceData -> appPreferences.securedSave("lastuseddevice",
                                deviceData.orNull(), !authRepository.getLoggedInState().
                                        map(s -> s.data().or(false)).
                                        toBlocking().first()),
                        Throwable::printStackTrace);

        /*
         * handle paypal purchase
         */
        final Observable<State<PaymentResponse>>
                paypalPaymentResponse = Observable.merge(payPalNonceSubject
                        .filter(and -> and.data().isPresent())
                        .map(and -> and.data().get()), processed.filter(
                        purchaseStateState -> stateSubject.getValue().stage() ==
                                Stage.SHOP_CART_SUBMITTING
                                && stateSubject.getValue().shopCartSubmitResponse().isPresent()
                                && PaymentMethod.PAYPAL.equals(stateSubject.getValue()
                                .paymentMethod()) && stateSubject.getValue()
                                .shopCartSubmitResponse()
                                .map(response -> !"inputRequired"
                                        .equals(response.preProcessCode()))
                                .or(false)).map(purchaseStateState -> stateSubject.getValue()
                        .payPalNonce().or("")))
                .switchMap(nonceString -> {
                    // A PayPal payment starts either from a nonce that holds data, or from a
                    // submit response without error when the method is PAYPAL and preProcessCode
                    // is not "inputRequired"; the second case uses the stored nonce or an empty
                    // string. The stage check reads the state already updated by the processed
                    // subscriber attached earlier. When the submit response has a token, the call
                    // waits for device data to be present; switchMap drops that wait if a newer
                    // nonce arrives.
                    if (stateSubject.getValue().shopCartSubmitResponse().get().token() != null) {
                        return stateSubject
                                .map(s -> s.payPalDeviceData())
                                .filter(e -> e.isPresent())
                                .first()
                                .map(deviceData -> new Pair<>(nonceString, deviceData.get()));
                    }
                    // Without a token the pair holds no device data, and makePayPalPurchase sends
                    // an empty deviceData parameter.
                    return Observable.just(new Pair<String, String>(nonceString, null));
                })
                .flatMap(textAndDeviceData -> makePayPalPurchase(stateSubject.getValue()
                                .shopCartSubmitResponse().get().requestUrl(),
                        textAndDeviceData
                ))
                .share();
        /*
         * handle mobile payment response
         */
        Observable.merge(mobilePaymentSubject.map(State::idle)
                        .doOnNext(state -> Timber.d("----------------------------\nmobilePaymentAction")),
                paypalPaymentResponse
                        .doOnNext(state -> Timber.d("----------------------------\npaypalPaymentResponseAction")))
                .map(state -> state
                        .transform(State.Type.IDLE, s -> {
                            // For the IDLE type, a response whose status is false becomes a
                            // PURCHASE_FAILED error that carries the payment message; missing data
                            // or a true status passes through unchanged.
                            if (s.data().map(PaymentResponse::status).or(true)) {
                                return s;
                            }
                            return s.toError(new RetrofitException2(PURCHASE_FAILED,
                                    s.data().get().paymentMessage()));
                        }))
                .doOnNext(paymentResponseState -> {
                    // Failed purchases are logged together with the response data before the state
                    // is handled.
                    if (paymentResponseState.isError()
                            && RetrofitException2
                            .isRetrofitExceptionOfType(paymentResponseState.error().get(),
                                    PURCHASE_FAILED)) {
                        Timber.e(paymentResponseState.data().toString());
                        Timber.e(paymentResponseState.error().get(), "paymentResponseState");
                    }
                })
                .flatMap(paymentResponseState ->
                        Observable.just(paymentResponseState)
                                .filter(
                                        state -> paymentResponseState.error().map(
                                                e -> RetrofitException2
                                                        .isRetrofitExceptionOfType(e,
                                                                TAF_PAYPAL_TIMEOUT)).or(paymentResponseState.isIdle()))
                                .flatMap(
                                        purchasedOrderState -> loadPurchasedTickets())
                                .map(purchasedOrderState -> {
                                    // The ticket reload runs only for an idle payment state
                                    // without error or for a TAF_PAYPAL_TIMEOUT error. Loading
                                    // states and other errors skip it, and defaultIfEmpty passes
                                    // on the payment state with its data mapped to null. When both
                                    // the reload and the payment failed, the payment error is kept
                                    // and takes the reload's data.
                                    if (purchasedOrderState.isError()
                                            && paymentResponseState.isError()) {
                                        return paymentResponseState.mapData(p -> purchasedOrderState.data());
                                    } else {
                                        return purchasedOrderState;
                                    }
                                })
                                .defaultIfEmpty(paymentResponseState.mapDataIfPresent(s -> null)))
                .map(purchasedOrderState -> {
                    // PURCHASED_TICKETS_NOT_FOUND and TAF_PAYPAL_TIMEOUT do not count as failures,
                    // so the stage still becomes PURCHASED and the error stays in the state. Any
                    // other error returns to IDLE and clears the validation response, so the next
                    // attempt validates again. Example: a timeout error whose reload finds the
                    // ticket yields PURCHASED with that ticket.
                    boolean hasError = purchasedOrderState.error().map(
                            e -> !RetrofitException2
                                    .isRetrofitExceptionOfType(e, PURCHASED_TICKETS_NOT_FOUND)
                                    && !RetrofitException2
                                    .isRetrofitExceptionOfType(e,
                                            TAF_PAYPAL_TIMEOUT)).or(false);
                    final ShopState.Builder state =
                            stateSubject.getValue()
                                    .toBuilder();
                    state.error(purchasedOrderState.error());
                    state.loading(purchasedOrderState.isLoading());
                    state.purchasedTicket(purchasedOrderState.data());
                    if (hasError) {
                        state.stage(Stage.IDLE);
                        state.serverValidationResponse(solid.optional.Optional.<OrderResponse>empty());
                    } else {
                        state.stage(Stage.PURCHASED);
                    }
                    return state
                            .build();
                })
                .doOnNext(o -> Timber.d("----------------------------\nmobilePaymentAction/paypalPaymentResponseAction"))
                .subscribe(stateSubject, Throwable::printStackTrace);

        // Every emitted state in stage PURCHASED clears the stored coupon; every state is logged.
        stateSubject
                .doOnNext(shopState -> {
                    if (Stage.PURCHASED.equals(shopState.stage())) {
                        couponRepository.clear();
                    }
                })
                .subscribe(o -> Timber.d("----------------------------\n" + o),
                        Throwable::printStackTrace);

        /*
         * Devalue the selected multi ticket with the latest shop cart items and
         * reload the tickets once the devalue succeeded.
         */
        devalueSubject.flatMap(empty -> {
            // Devaluing combines the latest cart with the first selected multi ticket, so the
            // request takes its coupon and payment method from that ticket and carries no total
            // price.
            return Observable.combineLatest(
                    latestShopCartList().toObservable(),
                    orderService.getSelectedMultiTicket().first(),
                    (shopCartList, p) -> buyRequestFor(shopCartList, p)
            ).flatMap(Single::toObservable);
        }).flatMap(buyRequest -> devalueTickets(buyRequest))
                .subscribe(devalueStateSubject, Throwable::printStackTrace);

        // Once a devalue finishes with data, the order list is reloaded.
        devalueStateSubject
                .filter(s -> !s.isLoading() && s.data().isPresent())
                .subscribe(s -> orderService.reload(), Throwable::printStackTrace);
    }

    /**
     * Immutable snapshot of the checkout; every pipeline derives a new one from the current value
     * with toBuilder, so fields that a step does not set carry over.
     */
    @AutoValue
    public static abstract class ShopState {

        ShopState() {
        }

        abstract public boolean loading();

        abstract public solid.optional.Optional<Throwable> error();

        abstract public Stage stage();

        abstract public PaymentMethod paymentMethod();

        abstract public boolean ageValid();

        abstract public solid.optional.Optional<Integer> priceMNOValid();

        abstract public solid.optional.Optional<Integer> priceGlobalValid();

        abstract public solid.optional.Optional<OrderResponse> serverValidationResponse();

        abstract public solid.optional.Optional<PurchaseResponse> shopCartSubmitResponse();

        abstract public solid.optional.Optional<OrderProduct> purchasedTicket();

        abstract public solid.optional.Optional<String> payPalNonce();

        abstract public solid.optional.Optional<String> payPalDeviceData();

        abstract Builder toBuilder();

        /**
         * Defaults for a fresh checkout: IDLE, not loading, no error, UNKNOWN payment method, age
         * treated as valid and every optional result absent. validateTickets sends no request
         * while the method stays UNKNOWN.
         */
        public static Builder builder() {
            final AutoValuePurchaseState.PurchaseStateBuilder builder =
                    new AutoValuePurchaseState.PurchaseStateBuilder();
            builder.stage(Stage.IDLE);
            builder.loading(false);
            builder.error(solid.optional.Optional.<Throwable>empty());
            builder.paymentMethod(PaymentMethod.UNKNOWN);
            builder.ageValid(true);
            builder.priceMNOValid(solid.optional.Optional.<Integer>empty());
            builder.priceGlobalValid(solid.optional.Optional.<Integer>empty());
            builder.serverValidationResponse(solid.optional.Optional.<OrderResponse>empty());
            builder.shopCartSubmitResponse(solid.optional.Optional.<PurchaseResponse>empty());
            builder.payPalNonce(solid.optional.Optional.<String>empty());
            builder.payPalDeviceData(solid.optional.Optional.<String>empty());
            builder.purchasedTicket(solid.optional.Optional.<OrderProduct>empty());
            return builder;
        }

        @AutoValue.Builder
        public static abstract class Builder {
            public abstract Builder loading(boolean loading);

            public abstract Builder error(solid.optional.Optional<Throwable> error);

            public abstract Builder stage(Stage stage);

            public abstract Builder paymentMethod(PaymentMethod paymentMethod);

            public abstract Builder priceMNOValid(solid.optional.Optional<Integer> value);

            public abstract Builder priceGlobalValid(solid.optional.Optional<Integer> value);

            public abstract Builder ageValid(boolean ageValid);

            public abstract Builder serverValidationResponse(solid.optional.Optional<OrderResponse> orderResponse);

            public abstract Builder purchasedTicket(solid.optional.Optional<OrderProduct> purchasedTicket);

            public abstract Builder shopCartSubmitResponse(solid.optional.Optional<PurchaseResponse> orderResponse);

            public abstract Builder payPalNonce(solid.optional.Optional<String> payPalNonce);

            public abstract Builder payPalDeviceData(solid.optional.Optional<String> payPalDeviceData);

            public abstract ShopState build();
        }

        /**
         * SHOP_CART_VALIDATING follows a server validation without error, SHOP_CART_SUBMITTING
         * follows a purchase request without error, PAYPAL_NONCE_CREATED follows a nonce state
         * without error, and PURCHASED follows the payment step; errors other than the two
         * tolerated types fall back to IDLE.
         */
        public enum Stage {
            IDLE,
            SHOP_CART_VALIDATING,
            SHOP_CART_SUBMITTING,
            PAYPAL_NONCE_CREATED,
            PURCHASED
        }
    }

    @Override
    public void reset() {
        // Rebuilds the state from defaults through the combined pipeline, using the latest payment
        // method and the PayPal values read again from preferences.
        resetSubject.call(EMPTY);
    }

    @Override
    public Observable<ShopState> getState() {
        return stateSubject.asObservable();
    }

    @Override
    public Observable<State<Empty>> devalueState() {
        return devalueStateSubject.asObservable();
    }

    /**
     * Two-step checkout: without a stored server validation response this call validates, and once
     * one is present the same call submits the purchase. The state relay must already hold a
     * value.
     */
    @Override
    public void validateOrBuyTickets() {
        if (stateSubject.getValue().serverValidationResponse().isPresent()) {
            submitSubject.call(EMPTY);
        } else {
            validateSubject.call(EMPTY);
        }
    }

    @Override
    public void devalueMultiTicket() {
        devalueSubject.call(EMPTY);
    }

    /**
     * Asks the order service to update the submitted order by its order and customer id; with no
     * submit response the returned Observable completes without emitting. ShopState is not changed
     * here.
     */
    @Override
    public Observable<State<UpdateOrderResponse>> cancel() {
        return Observable
                .just(stateSubject.getValue().shopCartSubmitResponse())
                .flatMap(purchaseResponse -> purchaseResponse
                        .isPresent()
                        ? orderService
                        .updateOrder(purchaseResponse.get().orderId(),
                                purchaseResponse.get().customerId())
                        : Observable.empty())
                .doOnError(e -> Timber.e(e, "cancelPayment "));

    }

    @Override
    public void handleNonce(State<String> nonce) {
        payPalNonceSubject.call(nonce);
    }

    @Override
    public void handleDeviceData(String deviceData) {
        deviceDataSubject.call(deviceData);
    }

    @Override
    public void handlePaymentResponse(PaymentResponse paymentResponse) {
        mobilePaymentSubject.call(paymentResponse);
    }

    /**
     * Checks the current coupon once. Status 1 yields idle(1), any other status yields an error
     * state holding that status, and a missing or empty coupon yields idle(-1). Every idle result,
     * the no-coupon case included, also triggers validation; the stream starts with a loading
     * state and turns failures into error states.
     */
    @Override
    public Observable<State<Integer>> checkVoucher() {
        return couponRepository.getCoupon()
                .take(1)
                .flatMap(
                        maybeCoupon -> maybeCoupon
                                .isPresent() && !TextUtils.isEmpty(maybeCoupon
                                .get())
                                ? api
                                .checkVoucher(VoucherRequest
                                        .create(maybeCoupon
                                                .or("")))
                                .map(voucherResponse -> {
                                    if (1 == voucherResponse
                                            .status()) {
                                        return State
                                                .idle(1);
                                    }
                                    return State
                                            .error(new Exception(
                                                            "voucher code state"),
                                                    voucherResponse
                                                            .status());
                                })
                                : Observable.just(
                                State.idle(-1)))
                .doOnNext(voucherState -> {
                    if (voucherState.isIdle()) {
                        validateSubject.call(EMPTY);
                    }
                })
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    /**
     * Only the MNO payment method has a cap here: a total above configuration.mnoMaxValue returns
     * that maximum, and every other case returns absent. The configuration state must hold data,
     * since data().get() is called on it.
     */
    private Single<solid.optional.Optional<Integer>> priceMnoValidation(BuyRequest buyRequest) {
        return Observable.combineLatest(
                configurationRepository.getConfiguration().map(state -> state.data().get()).take(1),
                paymentRepository.getLastUsedPayment().take(1),
                (configuration, paymentMethod) -> {
                    Timber.d("payment: " + paymentMethod);
                    double price = buyRequest.totalPrice();
                    Timber.d("totalPrice: " + price);
                    if (PaymentMethod.MNO.equals(paymentMethod)) {
                        if (price > configuration.mnoMaxValue()) {
                            return solid.optional.Optional.of(configuration.mnoMaxValue());
                        }
                    }
                    return solid.optional.Optional.<Integer>empty();
                })
                .toSingle();
    }

    /**
     * Only idle account states count; if the account stream ends without one, an idle state
     * without data is used, and a missing account passes. Example: with minAge 16, an age of 15
     * returns false.
     */
    private Single<Boolean> ageValidation() {
        return Observable.combineLatest(
                configurationRepository.getConfiguration().map(state -> state.data().get()).take(1),
                accountRepository.getAccount()
                        .filter(state -> state.isIdle())
                        .switchIfEmpty(Observable.just(State.idle()))
                        .map(State::data)
                        .take(1),
                (configuration, account) -> {
                    if (account.isPresent()) {
                        int age = ageInYears(account.get().birthDate());
                        Timber.d("age: " + age);
                        if (age < configuration.minAge()) {
                            return false;
                        }
                    }
                    return true;
                })
                .toSingle();
    }

    /**
     * Applies to every payment method: a total above globalMaxValue returns that maximum,
     * otherwise absent.
     */
    private Single<solid.optional.Optional<Integer>> priceGlobalValidation(BuyRequest buyRequest) {
        return configurationRepository.getConfiguration()
                .map(state -> state.data().get())
                .take(1)
                .map(configuration -> {
                    double price = buyRequest.totalPrice();
                    if (price > configuration.globalMaxValue()) {
                        return solid.optional.Optional.of(configuration.globalMaxValue());
                    }
                    return solid.optional.Optional.<Integer>empty();
                })
                .toSingle();
    }

    /**
     * Matches the reloaded order products against the cart. For each cart item it keeps the
     * products of the submitted order with the same sku and requires at least the cart quantity of
     * tickets; otherwise it throws PURCHASED_TICKETS_NOT_FOUND, which loadPurchasedTickets turns
     * into an error state. A submit response must be in the state. Example: quantity 2 with one
     * matching type 5 product that has three children passes.
     */
    private List<OrderProduct> findTickets(List<OrderProduct> shopCartItems) {
        List<ShopCartItem> tickets = shopCartRepository.getTickets().toBlocking().first();
        Timber.d("-- findTickets " + shopCartItems);
        return solid.stream.Stream
                .stream(tickets)
                .onNext(item -> Timber.d("shopcartitem " + item))
                .flatMap(shopCartItem -> {
                    List<OrderProduct> sublist = solid.stream.Stream
                            .stream(shopCartItems)
                            .filter(orderProduct -> orderProduct
                                    .orderId()
                                    .equals(stateSubject.getValue()
                                            .shopCartSubmitResponse().get()
                                            .orderId())).filter(item ->
                                    item.sku().equals(shopCartItem.ticket().sku())).collect(solid.collectors.ToList.toList());
                    // products of type 5 count with all of their child tickets
                    int ticketSize = solid.stream.Stream.stream(sublist)
                            .reduce(
                                    0,
                                    (v, orderProduct) -> v + (orderProduct
                                            .type() == 5
                                            ? orderProduct
                                            .childTickets().size()
                                            : 1));
                    // More matches than the quantity still pass, and all of them are returned.
                    if (ticketSize
                            >= shopCartItem.quantity()) {
                        return solid.stream.Stream.stream(sublist);
                    }
                    throw new RetrofitException2(PURCHASED_TICKETS_NOT_FOUND);
                })
                .collect(solid.collectors.ToList.toList());
    }

    /**
     * Whole years between the date and now: the year difference, minus one when today's
     * day-of-year comes before the birthday's. Example: born on day 200 of 2000 and checked on day
     * 150 of 2024 gives 24 - 1 = 23.
     */
    private int ageInYears(Date d) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d);
        Calendar now = Calendar.getInstance();
        int diff = now.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
        if (now.get(Calendar.DAY_OF_YEAR) < c1.get(Calendar.DAY_OF_YEAR)) {
            diff--;
        }
        return diff;
    }

    /**
     * An UNKNOWN payment method yields an error state at once, with no loading state and no
     * request. Otherwise the request is sent without its total price and wrapped as loading, then
     * idle or error.
     */
    private Observable<State<OrderResponse>>
    validateTickets(BuyRequest buyRequest) {
        if (PaymentMethod.UNKNOWN
                .equals(buyRequest.paymentMethodEnum())) {
            return Observable
                    .just(State.error(
                            new Exception("PaymentMethod is -UNKNOWN-")));
        }
        return api.validateTickets(buyRequest.withTotalPrice(null))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    /**
     * Takes only the first cart emission, so a request reflects the cart at the moment of the
     * action.
     */
    private Single<List<ShopCartItem>> latestShopCartList() {
        return shopCartRepository
                .getTickets()
                .first().toSingle()
                .doOnSuccess(shopCartItems -> Timber
                        .e("getLatestShopCartList " + shopCartItems));
    }

    /**
     * Triggers a reload and follows the order list up to the first non-loading state. An idle list
     * with data gives the single matching product, or an idle state without data when zero or
     * several products match. Errors, including the exception from findTickets, become error
     * states.
     */
    private Observable<State<OrderProduct>> loadPurchasedTickets() {
        orderService.reload();
        return orderService.getMyTickets()
                .takeUntil(state -> !state.isLoading())
                .map(orderListState -> {
                    if (orderListState.isIdle() && orderListState.data().isPresent()) {
                        List<OrderProduct> shopCartItems =
                                findTickets(orderListState.data().get());
                        return shopCartItems.size() == 1 ? State
                                .idle(shopCartItems.get(0)) : State.<OrderProduct>idle();
                    }
                    return orderListState.<OrderProduct>mapDataIfPresent(l -> null);
                })
                .onErrorReturn(State::error);
    }

    /**
     * Items with zero or negative quantity are left out. The station fields are filled when the
     * first cart item's ticket isBartarif, and a present ticket supplies its coupon to every Buy.
     */
    private Single<BuyRequest> buyRequestFor(
            List<ShopCartItem> shopCartItems,
            solid.optional.Optional<OrderProduct> ticket) {
        final boolean isBartarif = !shopCartItems.isEmpty()
                && shopCartItems.get(0) != null
                && shopCartItems.get(0).ticket().isBartarif();
        return Observable.from(shopCartItems)
                .filter(item -> item.quantity() > 0)
                .map(shopCartItem -> createBuy(shopCartItem,
                        ticket.map(OrderProduct::coupon)))
                .toList()
                .map(buys -> buildBuyRequest(isBartarif, buys, ticket))
                .doOnNext(
                        request -> Timber
                                .d("Create BuyRequest " + request))
                .toSingle();
    }

    /**
     * Sends the devalue request without total price, then calls the returned requestUrl directly;
     * a false status becomes a DEVALUE_FAILED error with the payment message. The result is
     * loading, then idle with EMPTY or an error state.
     */
    private Observable<State<Empty>> devalueTickets(BuyRequest buyRequest) {
        return api.devalueMultiTickets(buyRequest.withTotalPrice(null))
                .map(PurchaseResponse::requestUrl)
                .flatMap(httpClient::directRequest)
                .compose(RxUtils.assertThat(PaymentResponse::status,
                        r -> new RetrofitException2(DEVALUE_FAILED,
                                r.paymentMessage())))
                .map(paymentResponse -> Empty.EMPTY)
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    /**
     * Same wrapping as validation: loading first, then the purchase response as idle or the
     * failure as an error state; the total price is removed from the request.
     */
    private Observable<State<PurchaseResponse>> purchaseTickets(BuyRequest buyRequest) {
        return api.purchaseTickets(buyRequest.withTotalPrice(null))
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading());
    }

    /**
     * Builds the zone string from the selected tags, which are read synchronously. The start
     * sources are tried in order: tarif station, tarif zone, start wabe. Second zone and
     * destination wabe are appended with a comma. A tarif zone relation or a region replaces
     * everything built so far, and an empty result becomes null.
     */
    private String startZone() {

        String zone = "";
        final List<Tag> selectedTags = shopCartRepository.getSelectedTags().toBlocking().first();

        if ((ticketSelection.getStartTarifStation().isPresent() &&
                selectedTags.contains(Tag.START_STOP))) {
            Timber.d("getStartTarifStation " +
                    ticketSelection.getStartTarifStation());
            if (ticketSelection.getStartTarifStation().get()
                    .tarifZone() != null) {
                zone = ticketSelection.getStartTarifStation().get()
                        .tarifZone().foreignSystemID();
            } else {
                // Without a tarif zone, the station's zone text is cut at the first pipe, so "A|B"
                // gives "A".
                zone = ticketSelection.getStartTarifStation().get()
                        .zone().split("\\|")[0];
            }
        } else if (ticketSelection.getStartTarifZone().isPresent() &&
                selectedTags.contains(Tag.START_ZONE)) {
            zone = ticketSelection.getStartTarifZone().get().foreignSystemID();
        } else if (ticketSelection.getStartWabe().isPresent() &&
                selectedTags.contains(Tag.START_WABE)) {
            zone = ticketSelection.getStartWabe().get().wabe();
        }

        if (ticketSelection.getSecondTarifZone().isPresent() &&
                selectedTags.contains(Tag.SECOND_ZONE)) {
            // Example: start zone "A" plus second zone "B" gives "A,B"; with no start source it
            // gives ",B".
            zone = zone + "," + ticketSelection.getSecondTarifZone().get()
                    .foreignSystemID();
        }

        if (ticketSelection.getDestinationWabe().isPresent() &&
                selectedTags.contains(Tag.ZIEL_WABE)) {
            zone = zone + "," + ticketSelection.getDestinationWabe().get().wabe();
        }

        // This check runs after the appends, so with SECOND_ZONE selected a present relation
        // overrides the combined value; a selected region overrides that in turn.
        if (ticketSelection.getTarifZoneRelation().isPresent() &&
                selectedTags.contains(Tag.SECOND_ZONE)) {
            zone = ticketSelection.getTarifZoneRelation().get().startZoneId();
        }
        if (ticketSelection.getRegion().isPresent() &&
                selectedTags.contains(Tag.REGION)) {
            zone = ticketSelection.getRegion().get().tariffID();
        }
        if (TextUtils.isEmpty(zone)) {
            zone = null;
        }
        return zone;
    }

    /**
     * Builds one Buy per cart item; later option settings overwrite earlier ones, so the
     * price-level matches at the end win over the values chosen first.
     */
    private Buy createBuy(ShopCartItem item,
                          solid.optional.Optional<String> couponOpt) {
        Timber.d("createBuyFromShopCartItem " + item);

        Buy.Builder buy = Buy.builder()
                .sku(item.ticket().sku())
                .productId(item.ticket().productId() + "")
                .coupon(couponOpt.orNull());

        // A multi ticket bought several times without a selected option or coupon is sent as one
        // product devalued quantity times: quantity 3 becomes quantity 1 with numberOfDevalues 3.
        // This happens only when the ticket has exactly one option; otherwise the branch sets no
        // quantity or option.
        if (item.ticket().isMultiTicket() &&
                !ticketSelection.getTicketOption().isPresent() && item.quantity() > 1 &&
                !couponOpt.isPresent()) {
            if (item.ticket().isMultiTicket() && item.ticket().options() != null &&
                    item.ticket().options().size() == 1) {
                buy
                        .quantity(1)
                        .productOptionId(item.ticket().options().get(0).id())
                        .productOptionValueId(item.ticket().options().get(0).valueId())
                        .numberOfDevalues(item.quantity());
            }
        } else {
            // The single-option values set here are then replaced by the selected ticket option,
            // or by null when none is selected.
            if (item.ticket().options() != null &&
                    item.ticket().options().size() == 1) {
                buy
                        .productOptionId(item.ticket().options().get(0).id())
                        .productOptionValueId(item.ticket().options().get(0).valueId());
            }
            buy
                    .quantity(item.quantity())
                    .productOptionId(
                            ticketSelection.getTicketOption().map(TicketOption::id).orNull())
                    .productOptionValueId(
                            ticketSelection.getTicketOption().map(TicketOption::valueId).orNull());
        }

        // Picks the option whose value equals the start tarif zone's price level; if several
        // match, the last one wins.
        if (ticketSelection.getStartTarifZone().isPresent()) {
            String priceLevel = ticketSelection.getStartTarifZone().get().priceLevel();
            final List<TicketOption> options = item.ticket().options();
            if (options != null && priceLevel != null) {
                for (TicketOption option : options) {
                    if (priceLevel.equals(option.value())) {
                        buy.productOptionId(option.id());
                        buy.productOptionValueId(option.valueId());
                    }
                }
            }
        }
        // The A2W price level runs after the start-zone match, so it overrides that match when
        // both find an option.
        if (ticketSelection.getA2WPriceLevel().isPresent()) {
            String priceLevel = ticketSelection.getA2WPriceLevel().get();
            final List<TicketOption> options = item.ticket().options();
            if (options != null && priceLevel != null) {
                for (TicketOption option : options) {
                    if (priceLevel.equals(option.value())) {
                        buy.productOptionId(option.id());
                        buy.productOptionValueId(option.valueId());
                    }
                }
            }
        }

        return buy.build();
    }

    /**
     * A present ticket supplies the payment method and leaves totalPrice null; otherwise the
     * state's payment method is used and the total comes from totalPrice2.
     */
    private BuyRequest buildBuyRequest(
            boolean withStation,
            List<Buy> buys,
            solid.optional.Optional<OrderProduct> tickets) {

        BuyRequest.Builder builder = BuyRequest.builder()
                .paymentMethodEnum(tickets.map(OrderProduct::paymentModuleCode)
                        .or(stateSubject.getValue().paymentMethod()))
                .buys(buys);
        // For station tickets, each field comes from the start tarif station or, if there is none,
        // from the start wabe, else null.
        if (withStation) {
            builder.startStationId(ticketSelection.getStartTarifStation()
                    .map(TarifStation::id)
                    .or((ticketSelection.getStartWabe()
                            .map(TarifStation::id).orNull())))
                    .startStationName(ticketSelection.getStartTarifStation()
                            .map(TarifStation::fullName)
                            .or((ticketSelection.getStartWabe()
                                    .map(TarifStation::fullName)
                                    .orNull())))
                    .wabenNr(ticketSelection.getStartTarifStation()
                            .map(TarifStation::wabe)
                            .or((ticketSelection.getStartWabe()
                                    .map(TarifStation::wabe)
                                    .orNull())));
        }
        // The date prefers a selected day (yyyy/MM/dd), then a month (yyyy/MM), then a start day;
        // the voucher is read synchronously from the coupon repository.
        builder.startZone(startZone())
                .date(ticketSelection
                        .getDay()
                        .map(day -> String
                                .valueOf(formatDate("yyyy/MM/dd", day)))
                        .or(ticketSelection
                                .getMonth()
                                .map(month -> String
                                        .valueOf(formatDate("yyyy/MM", month)))
                                .or(ticketSelection
                                        .getStartDay()
                                        .map(startDay -> String.
                                                        valueOf(formatDate(
                                                                "yyyy/MM/dd",
                                                                startDay)))
                                        .orNull())))
                .totalPrice(tickets.isPresent() ? null : totalPrice2())
                .voucher(couponRepository.getCoupon()
                        .toBlocking().first().orNull());
        // Bike box place, box and booking period add their ids only when selected; a reorder pair
        // supplies the reorder flag and the order id.
        if(bikeBoxRepository.selectedPlace().isPresent())
        {
            BikeBoxPlace bikeBoxPlace = bikeBoxRepository.selectedPlace().get();
            builder.bikeBoxLocation(bikeBoxPlace.getName());
            builder.unitId(bikeBoxPlace.getId());
        }
        if(ticketSelection.getBikeBox().isPresent())
        {
            BikeBox bikeBox = ticketSelection.getBikeBox().get();
            builder.boxId(bikeBox.getId());
        }
        if(ticketSelection.getBookPeriod().isPresent())
        {
            BookPeriod bookPeriod = ticketSelection.getBookPeriod().get();
            builder.durationId(bookPeriod.getId());
            builder.bookingPeriodType(bookPeriod.getBookingPeriodType().name());
        }
        ticketSelection.getReorderOptional().ifPresent(reorder -> {
            builder.reorder(reorder.first);
            builder.orderId(reorder.second);
        });
        return builder.build();
    }

    /**
     * Uses the formatter returned by DateUtils.germanyTimeZone with Locale.US, so digits are not
     * localized.
     */
    private String formatDate(String dateFormat, Date date) {
        return DateUtils
                .germanyTimeZone(dateFormat, Locale.US)
                .format(date);
    }

    /**
     * Uses the server's totalIncTax once validation has stored a response; otherwise it uses the
     * cart total rounded to cents, so 9.996 becomes Math.round(999.6) / 100.0 = 10.0.
     */
    private Double totalPrice2() {
        double totalPriceDouble = shopCartRepository
                .getTotalPrice()
                .first()
                .toBlocking()
                .single();
        totalPriceDouble = Math.round(totalPriceDouble * 100) / 100.0;
        return stateSubject.getValue().serverValidationResponse()
                .map(OrderResponse::totalIncTax)
                .or(totalPriceDouble);
    }

    /**
     * Appends the PayPal parameters to the submit response's request URL and calls it directly,
     * emitting loading, then the payment response or an error state.
     */
    private Observable<State<PaymentResponse>>
    makePayPalPurchase(String requestUrl, Pair<String, String> textAndDeviceData) {
        return Observable.just(textAndDeviceData.second)
                .doOnNext(s -> Timber.d("deviceData " + s))
                .map(deviceData -> {
                    // Null device data is sent as an empty deviceData parameter.
                    if (deviceData == null) {
                        return "";
                    }
                    return Base64.encodeToString(deviceData.getBytes(),
                            Base64.DEFAULT);
                })
                .doOnNext(deviceData -> Timber
                        .w("encoded deviceData " + deviceData))
                .map(encodedDeviceData -> {
                    // The nonce is appended only when it is non-empty, giving requestUrl +
                    // "&deviceData=" + encoded data + "&nonce=" + nonce.
                    String result =
                            "&deviceData=" + encodedDeviceData;
                    if (!TextUtils.isEmpty(textAndDeviceData.first)) {
                        result = result + "&nonce=" + textAndDeviceData.first;
                    }
                    return requestUrl + result;
                })
                .doOnNext(url -> Timber.w("Call paypal url"))
                .flatMap(url ->
                        httpClient.directRequest(url)
                                .map(State::idle)
                                .onErrorReturn(throwable -> {
                                    // Network failures become error states, so the merged payment
                                    // stream above keeps running.
                                    Timber.e(throwable, "makePayPalPurchaseRequest, hey an error!");
                                    return State.error(throwable);
                                })
                                .compose(schedulers.applySchedulers())
                                .startWith(State.loading())
                                .doOnNext(s -> Timber.e("paypal req " + s))
                );
    }

}
