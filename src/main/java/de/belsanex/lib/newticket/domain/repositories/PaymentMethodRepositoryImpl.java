/*
 * Keeps the payment method choice in one BehaviorRelay of immutable PaymentState values, seeded
 * from preferences. The login stream, setNewPaymentMethod and commitNewPaymentMethod each replace
 * that value. A choice is first stored as pending, with changeValid telling whether it suits the
 * login state, and commit moves it into the logged-in or anonymous slot. Every new state is
 * written back to preferences, and the read methods derive their streams from the relay.
 */
package de.belsanex.lib.newticket.domain.repositories;

import static de.belsanex.lib.newticket.domain.models.PaymentMethod.AMAZON;
import static de.belsanex.lib.newticket.domain.models.PaymentMethod.BILLPAY;
import static de.belsanex.lib.newticket.domain.models.PaymentMethod.CREDIT_CARD;
import static de.belsanex.lib.newticket.domain.models.PaymentMethod.MNO;
import static de.belsanex.lib.newticket.domain.models.PaymentMethod.PAYPAL;

import com.google.auto.value.AutoValue;

import de.belsanex.lib.newticket.domain.models.PaymentMethod;
import de.belsanex.lib.newticket.domain.models.State;

import java.util.List;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;

import solid.collectors.ToList;
import solid.optional.Optional;
import solid.stream.Stream;

import timber.log.Timber;

public class PaymentMethodRepositoryImpl implements PaymentMethodRepository {
  private final ConfigurationState configuration;
  private BehaviorRelay<PaymentState> paymentState;

  public PaymentMethodRepositoryImpl(AuthRepository authState, AppPreferences prefs,
      ConfigurationState configuration) {
    this.configuration = configuration;
    // Missing saved values default to PAYPAL for the logged-in slot and UNKNOWN for the anonymous
    // slot; a saved name that parsePaymentMethod does not recognize becomes UNKNOWN.
    paymentState = BehaviorRelay.create(PaymentState.builder()
        .normalPaymentMethod(
            parsePaymentMethod(
                prefs.getString("last_used_payment_method", PaymentMethod.PAYPAL.getName())))
        .anonymousPaymentMethod(
            parsePaymentMethod(
                prefs.getString("last_used_anonymous_payment_method", PaymentMethod.UNKNOWN.getName())))
        .build());

    // A pending payment method stays valid only if it fits the new login state.
    authState.getLoggedInState()
        .filter(State::isIdle)
        .map(State::data)
        .map(d -> d.or(false))
        .map(loggedIn -> {
          // Example: with no pending method the result is true; logged out with any pending method
          // it is false; logged in, it is false only when the pending method is anonymous-only.
          boolean changeValid = !paymentState.getValue().newPaymentMethod().isPresent() || (loggedIn && !paymentState.getValue()
              .newPaymentMethod()
              .get()
              .isOnlyAnonymous());
          // The relay itself subscribes to this stream, so each idle login state replaces the
          // current value while keeping both stored methods and the pending one.
          return paymentState.getValue().toBuilder().loggedIn(loggedIn).changeValid(changeValid).build();
        })
        .subscribe(paymentState);
    // Persists both slots on every emission, including the seeded value the BehaviorRelay replays
    // on subscription.
    paymentState.subscribe(state -> {
      prefs.saveString("last_used_payment_method", state.normalPaymentMethod().getName());
      prefs.saveString("last_used_anonymous_payment_method", state.anonymousPaymentMethod().getName());
    }, throwable -> {Timber.e(throwable, "paymentState.subscribe"); throwable.printStackTrace();});
    paymentState.subscribe(state -> Timber.d("++++++++++++++++++++++++++\n" + state), Throwable::printStackTrace);
  }

  @Override
  public void commitNewPaymentMethod() {
    // Does nothing when no method is pending or when the pending one does not suit the login
    // state.
    if (paymentState.getValue().changeValid() && paymentState.getValue().newPaymentMethod().isPresent()) {
      // The pending method goes into the slot for the current login state and is cleared; the
      // persisting subscriber then saves it.
      if (paymentState.getValue().loggedIn()) {
        paymentState.call(paymentState.getValue()
                .toBuilder()
                .normalPaymentMethod(paymentState.getValue().newPaymentMethod().get())
                .newPaymentMethod(Optional.empty())
                .build());
      } else {
        paymentState.call(paymentState.getValue()
                .toBuilder()
                .anonymousPaymentMethod(paymentState.getValue().newPaymentMethod().get())
                .newPaymentMethod(Optional.empty())
                .build());
      }
    }
  }

  @Override
  public Observable<PaymentMethod> getLastUsedPayment() {
    // distinctUntilChanged suppresses re-emission when only other fields, such as the pending
    // method, change.
    return paymentState.map(state -> {
      if (state.loggedIn()) {
        return state.normalPaymentMethod();
      }
      return state.anonymousPaymentMethod();
    }).distinctUntilChanged();
  }

  @Override
  public Observable<PaymentState> getPaymentMethodState() {
    return paymentState.asObservable();
  }

  @Override
  public Observable<List<PaymentMethod>> getPayments() {
    // The list is rebuilt only when loggedIn changes, from the comma-separated configuration
    // string. UNKNOWN is always dropped, which removes unrecognized names, and when logged in,
    // anonymous-only methods are dropped too. Example: two configured names, one of them
    // unrecognized, give a one-item list.
    return paymentState.map(PaymentState::loggedIn).distinctUntilChanged().map(logeedIn -> {
      return Stream.stream(paymentMethods()).filter(
          method -> logeedIn ? !method.isOnlyAnonymous() && !PaymentMethod.UNKNOWN.equals(method)
              : !PaymentMethod.UNKNOWN.equals(method)).collect(ToList.toList());
    });
  }

  @Override
  public boolean setNewPaymentMethod(PaymentMethod method) {
    // UNKNOWN is rejected without touching the state.
    if (method == PaymentMethod.UNKNOWN) return false;

    // Any other method is stored as pending either way. The return value equals the changeValid
    // that is set, true when logged in or when the method is anonymous-only.
    if (paymentState.getValue().loggedIn() || method.isOnlyAnonymous()) {
      paymentState.call(paymentState.getValue()
              .toBuilder()
              .newPaymentMethod((Optional.of(method)))
              .changeValid(true)
              .build());
      return true;
    } else {
      paymentState.call(paymentState.getValue()
              .toBuilder()
              .newPaymentMethod(Optional.of(method))
              .changeValid(false)
              .build());
      return false;
    }
  }

  private List<PaymentMethod> paymentMethods() {
    return Stream.stream(configuration.getPayments().split(",")).map(this::parsePaymentMethod)
        .collect(ToList.toList());
  }

  private PaymentMethod parsePaymentMethod(String method) {
    // Matches by exact equality with each getName; any other string maps to UNKNOWN.
    if (MNO.getName().equals(method)) return MNO;
    if (PAYPAL.getName().equals(method)) return PAYPAL;
    if (BILLPAY.getName().equals(method)) return BILLPAY;
    if (AMAZON.getName().equals(method)) return AMAZON;
    if (CREDIT_CARD.getName().equals(method)) return CREDIT_CARD;
    return PaymentMethod.UNKNOWN;
  }

  @AutoValue
  public static abstract class PaymentState {
    /**
     * Presets logged-out, valid and no pending method. Callers still set both stored methods
     * before build.
     */
    public static PaymentMethodStateBuilder builder() {
      return new PaymentMethodState.Builder().loggedIn(false)
          .changeValid(true)
          .newPaymentMethod(Optional.empty());
    }

    public abstract PaymentMethod normalPaymentMethod();

    public abstract PaymentMethod anonymousPaymentMethod();

    public abstract Optional<PaymentMethod> newPaymentMethod();

    public abstract boolean loggedIn();

    public abstract boolean changeValid();

    public abstract PaymentMethodStateBuilder toBuilder();

    @AutoValue.Builder
    public static abstract class PaymentMethodStateBuilder {
      public abstract PaymentMethodStateBuilder normalPaymentMethod(PaymentMethod method);

      public abstract PaymentMethodStateBuilder anonymousPaymentMethod(PaymentMethod method);

      public abstract PaymentMethodStateBuilder newPaymentMethod(Optional<PaymentMethod> method);

      public abstract PaymentMethodStateBuilder loggedIn(boolean logedIn);

      public abstract PaymentMethodStateBuilder changeValid(boolean changeValid);

      public abstract PaymentState build();
    }
  }
}
