/*
 * Exposes the account as a stream of states that follows the login state. Logging in triggers a
 * server fetch whose result is saved to accountStorage, while logging out yields an empty idle
 * state. Accounts pushed through updateAccount go to the server update call. On success the stream
 * switches to reloadAccount, which clears accountCache before calling getAccount.
 */
package de.belsanex.lib.newticket.domain.repositories;

import com.jakewharton.rxrelay.PublishRelay;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.network.service.AccountApi;

import app.schedulers.SchedulerTransformer;

import rx.Observable;

import solid.optional.Optional;

public class AccountRepositoryImpl implements AccountRepository {
  private ObservableSingleCache<State<Account>> accountCache = ObservableSingleCache.create();
  private AccountRepository2 accountStorage;
  private AccountApi accountService;
  private AuthRepository loginState;
  private Observable<State<Account>> updateAccountState;
  private PublishRelay<Account> updateRelay = PublishRelay.create();
  private SchedulerTransformer schedulers;

  public AccountRepositoryImpl(AuthRepository loginState, AccountRepository2 accountStorage,
      AccountApi accountService, SchedulerTransformer schedulers) {
    this.loginState = loginState;
    this.accountService = accountService;
    this.schedulers = schedulers;
    this.accountStorage = accountStorage;
    // After a successful update the account is loaded again from the server.
    updateAccountState = updateRelay.flatMap(old -> accountService.updateAccount(old)
        .map(State::idle)
        .onErrorReturn(State::error)
        .compose(schedulers.applySchedulers())
        .startWith(State.loading())).flatMap(state -> {
      // Loading and error states are passed on with their data emptied; only a successful update
      // leads on to the reload stream.
      if (state.isIdle()) return reloadAccount();
      return Observable.just(state.mapData(account -> Optional.empty()));
    });
  }

  /**
   * Errors become State.error instead of ending the stream, and a loading state is emitted before
   * the request result.
   */
  private Observable<State<Account>> fetchAccount() {
    return accountService.getAccount()
        .doOnNext(accountStorage::saveCache)
        .map(State::idle)
        .onErrorReturn(State::error)
        .compose(schedulers.applySchedulers())
        .startWith(State.loading());
  }

  @Override public Observable<State<Account>> getAccount() {
    return loginState.getLoggedInState()
        .map(State::data)
        .map(Optional::get)
        .distinctUntilChanged()
        .flatMap(loggedIn -> {
          if (loggedIn) {
            return fetchAccount();
          } else {
            return Observable.just(State.<Account>idle());
          }
        })
        .compose(accountCache.cache(1))
        .doOnError(e -> accountCache.clearCache());
  }

  @Override public Observable<State<Account>> getUpdateAccountState() {
    return updateAccountState;
  }

  @Override public void updateAccount(Account account) {
    // PublishRelay only reaches current subscribers, so an account pushed before anyone subscribes
    // to getUpdateAccountState is not sent to the server.
    updateRelay.call(account);
  }

  Observable<State<Account>> reloadAccount() {
    accountCache.clearCache();
    return getAccount();
  }
}
