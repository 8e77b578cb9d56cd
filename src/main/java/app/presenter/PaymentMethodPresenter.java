package app.presenter;

import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.repositories.PaymentMethodRepository;

import app.di2.RepositoryComponent;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

/**
 * Presenter of the payment method choice: the methods the configuration offers for the login
 * state, the one in use, and the change, which the repository takes only where the login state
 * allows it (without a login only the anonymous methods).
 */
public class PaymentMethodPresenter {

    private final PaymentMethodRepository paymentRepository;

    private PaymentView view;
    private Subscription subscription = Subscriptions.unsubscribed();

    private PaymentMethodPresenter(PaymentMethodRepository paymentRepository) {
        this.paymentRepository = paymentRepository;
    }

    public static PaymentMethodPresenter create(RepositoryComponent component) {
        return new PaymentMethodPresenter(component.paymentRepository());
    }

    public void setView(PaymentView view) {
        this.view = view;
        subscription = Observable.combineLatest(paymentRepository.getPayments(), paymentRepository.getLastUsedPayment(),
                (methods, selected) -> {
                    this.view.showPaymentMethods(methods, selected);
                    return selected;
                })
                .subscribe(selected -> { }, Throwable::printStackTrace);
    }

    public void destroy() {
        subscription.unsubscribe();
        view = null;
    }

    /**
     * Stages the method and commits it when the login state allows it; otherwise the view says that
     * a login is needed.
     */
    public void select(PaymentMethod method) {
        if (paymentRepository.setNewPaymentMethod(method)) {
            paymentRepository.commitNewPaymentMethod();
            view.close();
        } else {
            view.showLoginNeeded();
        }
    }

    public interface PaymentView {
        void showPaymentMethods(List<PaymentMethod> methods, PaymentMethod selected);

        void showLoginNeeded();

        void close();
    }
}
