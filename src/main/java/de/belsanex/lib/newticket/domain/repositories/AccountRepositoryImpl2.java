/*
 * Keeps one Account as JSON in a file named account.cache. The Moshi adapter is built once in the
 * constructor, saveCache writes the file through it, and getAccount reads the file back through
 * it.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.utils.IOUtils;

import rx.Observable;

import timber.log.Timber;

public class AccountRepositoryImpl2 implements AccountRepository2 {

  private final JsonAdapter<Account> accountAdapter;
  private final Context context;

  public AccountRepositoryImpl2(Context context,
      Moshi moshi) {
    this.context = context;
    accountAdapter = Account.jsonAdapter(moshi);
  }

  @Override
  public Observable<Account> getAccount() {
    Timber.d("Get account from cache");
    // Observable.just evaluates its argument at once, so the file is read when getAccount is
    // called, not when the result is subscribed.
    return Observable.just(IOUtils.readFromFile(context, "account.cache"))
        .flatMap(s -> {
          try {
            // A parse failure is turned into an onError signal on the returned stream instead of
            // being thrown to the caller.
            return Observable.just(accountAdapter.fromJson(s));
          } catch (Throwable e) {
            return Observable.error(e);
          }
        });
  }

  @Override
  public void saveCache(Account account) {
    if (account == null) {
      return;
    }
    Timber.d("Save account to cache...");
    String accountJson = accountAdapter.toJson(account);
    IOUtils.writeToFile(context, "account.cache", accountJson);
  }
}
