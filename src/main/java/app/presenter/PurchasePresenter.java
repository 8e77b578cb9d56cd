package app.presenter;

import de.belsanex.lib.newticket.domain.models.OrderProduct;
import de.belsanex.lib.newticket.domain.models.OrderResponse;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.repositories.ConfigurationState;
import de.belsanex.lib.newticket.domain.repositories.CouponRepository;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;
import de.belsanex.lib.newticket.domain.repositories.ShopCart;
import de.belsanex.lib.newticket.domain.repositories.ShopCartPurchase;
import de.belsanex.lib.newticket.domain.repositories.TicketPurchaseRepository;

import app.network.service.PaymentApi;
import app.schedulers.SchedulerTransformer;

import javax.inject.Inject;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import solid.optional.Optional;

/**
 * Presenter of the checkout: the cart's total and payment method, the voucher check, and the
 * purchase, which ShopCartPurchase runs in two steps (the first validateOrBuyTickets prices the cart
 * on the server, the second orders it). The order is then paid on the payment page whose result
 * comes back through completePayment, or for PayPal directly by the repository.
 */
public class PurchasePresenter {

    private final TicketPurchaseRepository purchaseRepository;
    private final ShopCart shopCartRepository;
    private final CouponRepository couponRepository;
    private final PaymentMethodRepository paymentRepository;
    private final ConfigurationState configurationRepository;
    private final PaymentApi paymentApi;

    private PurchaseView view;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    private Integer paymentPageOrderId;
    private OrderResponse confirmed;
    private boolean buying;

    @Inject
    public PurchasePresenter(TicketPurchaseRepository purchaseRepository, ShopCart shopCartRepository,
                             CouponRepository couponRepository, PaymentMethodRepository paymentRepository,
                             ConfigurationState configurationRepository, PaymentApi paymentApi) {
        this.purchaseRepository = purchaseRepository;
        this.shopCartRepository = shopCartRepository;
        this.couponRepository = couponRepository;
        this.paymentRepository = paymentRepository;
        this.configurationRepository = configurationRepository;
        this.paymentApi = paymentApi;
    }

    public void setView(PurchaseView view) {
        this.view = view;
        subscriptions.add(paymentRepository.getLastUsedPayment()
                .compose(SchedulerTransformer.DEFAULT.applySchedulers())
                .subscribe(method -> this.view.showPaymentMethod(method), Throwable::printStackTrace));
        subscriptions.add(shopCartRepository.getTotalPrice()
                .compose(SchedulerTransformer.DEFAULT.applySchedulers())
                .subscribe(total -> this.view.showTotal(total), Throwable::printStackTrace));
        subscriptions.add(purchaseRepository.getState()
                .distinctUntilChanged()
                .compose(SchedulerTransformer.DEFAULT.applySchedulers())
                .subscribe(this::showState, Throwable::printStackTrace));
    }

    public void destroy() {
        subscriptions.unsubscribe();
        view = null;
    }

    /**
     * First call: the cart is checked (age, price caps) and priced by the shop; the view asks for
     * confirmation. The call after that orders.
     */
    public void buy() {
        buying = true;
        purchaseRepository.validateOrBuyTickets();
    }

    /**
     * The confirmation dismissed: the purchase starts over, so the next buy prices and asks again.
     */
    public void reset() {
        purchaseRepository.reset();
    }

    /**
     * Stores the code (an empty one removes it) and checks it with the shop; a valid or removed code
     * prices the cart again, which shows the shop's total without asking for confirmation.
     */
    public void checkVoucher(String code) {
        buying = false;
        if (code == null || code.trim().isEmpty()) {
            couponRepository.clear();
        } else {
            couponRepository.setCouponCode(code.trim());
        }
        subscriptions.add(purchaseRepository.checkVoucher()
                .subscribe(state -> {
                    if (view == null || state.isLoading()) {
                        return;
                    }
                    view.showVoucherResult(state.isIdle() && state.data().or(-1) == 1, state.isIdle() && state.data().or(0) == -1);
                }, Throwable::printStackTrace));
    }

    /**
     * The payment page has come to its result address: the shop tells whether the order is paid,
     * which the purchase's state then shows; done gets the error of a failed request, else null.
     * Runs to its end even when the page closes.
     */
    public void completePayment(String resultUrl, Action1<Throwable> done) {
        paymentApi.directRequest(resultUrl)
                .compose(SchedulerTransformer.DEFAULT.applySchedulers())
                .subscribe(response -> {
                    purchaseRepository.handlePaymentResponse(response);
                    done.call(null);
                }, done::call);
    }

    /**
     * Cancels the submitted order, its payment left unfinished, and starts over; done gets whether
     * the shop cancelled it.
     */
    public void cancel(Action1<Boolean> done) {
        purchaseRepository.cancel()
                .filter(state -> !state.isLoading())
                .compose(SchedulerTransformer.DEFAULT.applySchedulers())
                .defaultIfEmpty(null)
                .subscribe(state -> {
                    purchaseRepository.reset();
                    done.call(state != null && state.data().map(response -> response.canceled()).or(false));
                }, Throwable::printStackTrace);
    }

    private void showState(ShopCartPurchase.ShopState state) {
        if (view == null) {
            return;
        }
        view.showLoading(state.loading());
        switch (state.stage()) {
            case IDLE:
                if (!state.ageValid()) {
                    configurationRepository.getConfiguration()
                            .filter(config -> config.data().isPresent())
                            .first()
                            .subscribe(config -> view.showAgeError(config.data().get().minAge()), Throwable::printStackTrace);
                } else if (state.priceMNOValid().isPresent()) {
                    view.showPriceLimitError(state.priceMNOValid().get(), true);
                } else if (state.priceGlobalValid().isPresent()) {
                    view.showPriceLimitError(state.priceGlobalValid().get(), false);
                } else if (state.error().isPresent()) {
                    view.showError(state.error().get());
                }
                break;
            case SHOP_CART_VALIDATING:
                Optional<OrderResponse> response = state.serverValidationResponse();
                if (!state.loading() && response.isPresent() && response.get() != confirmed) {
                    confirmed = response.get();
                    view.showTotal(response.get().totalIncTax());
                    if (buying) {
                        view.showConfirmation(response.get(), state.paymentMethod());
                    } else {
                        // priced for a voucher: the next buy prices and asks again
                        purchaseRepository.reset();
                    }
                }
                break;
            case SHOP_CART_SUBMITTING:
                if (state.shopCartSubmitResponse().isPresent() && state.paymentMethod() != PaymentMethod.PAYPAL
                        && !Integer.valueOf(state.shopCartSubmitResponse().get().orderId()).equals(paymentPageOrderId)) {
                    paymentPageOrderId = state.shopCartSubmitResponse().get().orderId();
                    view.showPaymentPage(state.shopCartSubmitResponse().get().requestUrl());
                }
                break;
            case PURCHASED:
                // while the purchased tickets reload the ticket is not known yet
                if (!state.loading()) {
                    view.showPurchased(state.purchasedTicket(), state.error());
                }
                break;
            default:
                break;
        }
    }

    public interface PurchaseView {
        void showPaymentMethod(PaymentMethod paymentMethod);

        void showTotal(double total);

        void showLoading(boolean loading);

        void showVoucherResult(boolean valid, boolean removed);

        void showAgeError(int minAge);

        void showPriceLimitError(int maxValue, boolean mobilePayment);

        void showError(Throwable error);

        void showConfirmation(OrderResponse order, PaymentMethod paymentMethod);

        void showPaymentPage(String url);

        void showPurchased(Optional<OrderProduct> ticket, Optional<Throwable> error);

    }
}
