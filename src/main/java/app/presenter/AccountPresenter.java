/*
 * Loads the account through AccountRepository, splits its calling code off via CountryRepository
 * and hands the result to an AccountView. loadAccount falls back to the cached account from
 * AccountRepository2 when the online load fails with a NETWORK or TIMEOUT RetrofitException2, and
 * it shows only successful results. loadOnlineAccount uses the online source alone and also drives
 * the loading indicator and the error display. Each load keeps its own Subscription. destroy
 * unsubscribes both and drops the view, so setView must be called before a load emits.
 */
package app.presenter;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.Country;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository;
import de.belsanex.lib.newticket.domain.repositories.CountryRepository;
import de.belsanex.lib.newticket.domain.repositories.AccountRepository2;
import de.belsanex.lib.newticket.utils.RxStateUtils;

import app.di2.RepositoryComponent;
import app.error.RetrofitException2;

import rx.Subscription;
import rx.subscriptions.Subscriptions;

import solid.optional.Optional;

/**
 * Presenter des Accounts
 * <p>
 * Lädt den Account und die Vorwahl nach
 */
public class AccountPresenter {

    protected AccountPresenter.AccountView view;

    /**
     * Both subscriptions start as already unsubscribed placeholders, so destroy can call
     * unsubscribe before either load has run.
     */
    private Subscription onlineSubscription = Subscriptions.unsubscribed();

    private Subscription accountSubscription = Subscriptions.unsubscribed();

    private AccountRepository accountRepository;

    private CountryRepository countryRepository;

    private AccountRepository2 accountCacheRepository;

    private AccountPresenter(AccountRepository accountRepository, CountryRepository countryRepository, AccountRepository2 accountCacheRepository) {
        this.countryRepository = countryRepository;
        this.accountRepository = accountRepository;
        this.accountCacheRepository = accountCacheRepository;
    }

    public static AccountPresenter create(RepositoryComponent component) {
        return new AccountPresenter(
                component.accountRepository(),
                component.countryRepository(),
                component.accountCacheRepository()
        );
    }

    public void destroy() {
        this.onlineSubscription.unsubscribe();
        this.accountSubscription.unsubscribe();

        this.view = null;
    }

    public void loadAccount() {

        accountSubscription = this.accountRepository.getAccount()
                /**
                 * Im Offline Fall wird der Cache geladen
                 */
                .flatMap(accountState -> {
                    // Only an error state holding a NETWORK or TIMEOUT RetrofitException2, the
                    // types ErrorInterceptor throws for I/O failures, is replaced by the cached
                    // account. The cached account is wrapped as an idle state so that the next
                    // step treats it like online data. Other errors and all non-error states pass
                    // on unchanged.
                    if (accountState.isError() && accountState.error().isPresent()) {
                        Throwable throwable = accountState.error().get();
                        if (RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.NETWORK)
                                || RetrofitException2.isRetrofitExceptionOfType(throwable, RetrofitException2.ErrorType.TIMEOUT)) {
                            return accountCacheRepository.getAccount().map(State::idle);
                        }
                    }

                    return rx.Observable.just(accountState);
                })
                .flatMap(accountState -> {
                    // For an idle state with data, the country is looked up from the full
                    // telephone number, and its custom1 value is cut out of that number. For
                    // example, custom1 "+49" and number "+491701234" give number "1701234" with
                    // calling code "+49". String.replace removes every occurrence of the code, not
                    // only a leading one.
                    if (accountState.isIdle() && accountState.data().isPresent()) {
                        return this.countryRepository.getCountry(accountState.data().get().telephoneNumber())
                                .map(Country.Item::custom1)
                                .flatMap(callingCode -> rx.Observable.just(State.idle(
                                        accountState.data().get()
                                                .withTelephoneNumber(
                                                        accountState.data().get().telephoneNumber().replace(callingCode, ""))
                                                .withCallingCode(callingCode))));
                    }
                    // Loading states, error states and idle states without data skip the lookup.
                    return rx.Observable.just(accountState);
                })
                .subscribe(new RxStateUtils.CompletableStateObserver<Account>() {

                    // Errors, including one from the cache fallback, are dropped here, and
                    // loadAccount shows neither an error nor a loading state.
                    @Override
                    public void onError(Throwable error, Optional<Account> state) {
                    }

                    @Override
                    public void onIdle(Optional<Account> state) {
                        if (state.isPresent()) {
                            view.showAccount(state.get());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Account> state) {
                    }
                });
    }

    public void loadOnlineAccount() {
        // Uses the same calling-code split as loadAccount but has no cache fallback, so NETWORK
        // and TIMEOUT errors reach showError.
        this.onlineSubscription = this.accountRepository.getAccount()
                .flatMap(accountState -> {
                    if (accountState.isIdle() && accountState.data().isPresent()) {
                        return this.countryRepository.getCountry(accountState.data().get().telephoneNumber())
                                .map(Country.Item::custom1)
                                .flatMap(callingCode -> rx.Observable.just(State.idle(
                                        accountState.data().get()
                                                .withTelephoneNumber(
                                                        accountState.data().get().telephoneNumber().replace(callingCode, ""))
                                                .withCallingCode(callingCode))));
                    }
                    return rx.Observable.just(accountState);
                })
                .subscribe(new RxStateUtils.CompletableStateObserver<Account>() {

                    @Override
                    public void onError(Throwable error, Optional<Account> state) {
                        // The indicator is switched off before the error is shown, as in onIdle,
                        // so an error or idle state always ends the loading display.
                        view.showLoading(false);
                        view.showError(error);
                    }

                    @Override
                    public void onIdle(Optional<Account> state) {
                        view.showLoading(false);
                        if (state.isPresent()) {
                            view.showAccount(state.get());
                            // callingCode is the value split off in the flatMap above, shown
                            // separately from the shortened number.
                            view.showCallingCode(state.get().callingCode());
                        }
                    }

                    @Override
                    public void onLoading(Optional<Account> state) {
                        view.showLoading(true);
                    }
                });
    }

    /**
     * Null is rejected because the load callbacks dereference view without a check.
     */
    public void setView(AccountView view) {
        if (view == null) {
            throw new IllegalArgumentException("You can't set a null view");
        }
        this.view = view;
    }

    public interface AccountView {
        void showError(Throwable throwable);

        void showAccount(Account account);

        void showLoading(boolean isLoading);

        void showCallingCode(String callingCode);
    }
}
