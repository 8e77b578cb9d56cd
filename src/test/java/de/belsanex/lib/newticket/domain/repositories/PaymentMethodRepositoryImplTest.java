/*
 * Drives PaymentMethodRepositoryImpl with a stubbed login state, the real preferences store and a
 * fixed list of configured payment names. It checks which methods are offered and which last-used
 * method is reported. Choosing is two steps: setNewPaymentMethod stages a method and reports
 * whether it was accepted, and commitNewPaymentMethod stores it. Tests switch login state mid-test
 * by pushing into the relay, and read results through getLastUsedPayment and the stored preference
 * keys.
 */
package de.belsanex.lib.newticket.domain.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.belsanex.lib.newticket.domain.models.Configuration;
import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.State;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.Observable;

/**
 * Which payment methods are offered and kept, logged out (anonymous purchase) and logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodRepositoryImplTest {

    /**
     * Starts logged out. A BehaviorRelay hands its latest value to every new subscriber.
     */
    private final BehaviorRelay<State<Boolean>> loggedIn = BehaviorRelay.create(State.idle(false));
    /**
     * Backed by Robolectric's application, so committed choices can be read back by preference
     * key.
     */
    private final AppPreferences prefs = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());

    private PaymentMethodRepositoryImpl repository() {
        // Only getLoggedInState is answered. Any other AuthRepository call throws, which makes the
        // test fail if the repository needs more.
        AuthRepository auth = (AuthRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AuthRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getLoggedInState")) {
                        return loggedIn;
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
        ConfigurationState configuration = new ConfigurationState() {
            @Override
            public Observable<State<Configuration>> getConfiguration() {
                return Observable.empty();
            }

            @Override
            public String getPayments() {
                // Four names, NEWPAY among them, which the enum has no constant for in the
                // expected lists.
                return "MNO,PAYPAL,BILLPAY,NEWPAY";
            }
        };
        // A new repository per call, but it shares the relay and preferences held by this test
        // instance.
        return new PaymentMethodRepositoryImpl(auth, prefs, configuration);
    }

    @Test
    public void anonymousPurchasesKeepOnlyAnonymousMethods() {
        PaymentMethodRepositoryImpl repository = repository();

        // logged out: every configured method is listed, unknown names are dropped
        assertEquals(Arrays.asList(PaymentMethod.MNO, PaymentMethod.PAYPAL, PaymentMethod.BILLPAY),
                repository.getPayments().toBlocking().first());
        // Nothing committed yet, so the anonymous slot reports UNKNOWN.
        assertEquals(PaymentMethod.UNKNOWN, repository.getLastUsedPayment().toBlocking().first());

        // a method that needs a login is not taken over
        assertFalse(repository.setNewPaymentMethod(PaymentMethod.PAYPAL));
        // Committing after a rejected choice changes nothing, because nothing was staged.
        repository.commitNewPaymentMethod();
        assertEquals(PaymentMethod.UNKNOWN, repository.getLastUsedPayment().toBlocking().first());

        assertTrue(repository.setNewPaymentMethod(PaymentMethod.MNO));
        repository.commitNewPaymentMethod();
        assertEquals(PaymentMethod.MNO, repository.getLastUsedPayment().toBlocking().first());
        // The anonymous slot is persisted under its own key as the enum name.
        assertEquals("MNO", prefs.getString("last_used_anonymous_payment_method", null));
        // UNKNOWN is never accepted as a choice.
        assertFalse(repository.setNewPaymentMethod(PaymentMethod.UNKNOWN));
    }

    @Test
    public void loggedInPurchasesHideAnonymousOnlyMethodsAndKeepTheirOwnChoice() {
        PaymentMethodRepositoryImpl repository = repository();
        // This MNO lands in the anonymous slot and is expected back at the end of the test.
        assertTrue(repository.setNewPaymentMethod(PaymentMethod.MNO));
        repository.commitNewPaymentMethod();

        // Pushing true switches the repository to the logged-in slot and list.
        loggedIn.call(State.idle(true));

        // MNO is no longer offered once logged in, and NEWPAY is still dropped.
        assertEquals(Arrays.asList(PaymentMethod.PAYPAL, PaymentMethod.BILLPAY),
                repository.getPayments().toBlocking().first());
        // the logged-in slot starts with PayPal and is separate from the anonymous one
        assertEquals(PaymentMethod.PAYPAL, repository.getLastUsedPayment().toBlocking().first());
        assertTrue(repository.setNewPaymentMethod(PaymentMethod.BILLPAY));
        repository.commitNewPaymentMethod();
        assertEquals(PaymentMethod.BILLPAY, repository.getLastUsedPayment().toBlocking().first());

        // a method staged while logged in is dropped when the user logs out before committing
        assertTrue(repository.setNewPaymentMethod(PaymentMethod.PAYPAL));
        // Logging out between staging and committing means the commit below stores nothing. The
        // anonymous slot still reads MNO and the logged-in key keeps BILLPAY.
        loggedIn.call(State.idle(false));
        repository.commitNewPaymentMethod();
        assertEquals(PaymentMethod.MNO, repository.getLastUsedPayment().toBlocking().first());
        assertEquals("BILLPAY", prefs.getString("last_used_payment_method", null));
    }
}
