package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.utils.IOUtils;

import r.e_2;

import t.a.a_2;

/**
 * Reads and writes the account as JSON in the file "account.cache".
 */
public class AccountRepositoryImpl2 implements AccountRepository2 {

  private final JsonAdapter<Account> accountAdapter;
  private final Context context;

  public AccountRepositoryImpl2(Context context,
      Moshi moshi) {
    this.context = context;
    accountAdapter = Account.jsonAdapter(moshi);
  }

  @Override
  public e_2<Account> getAccount() {
    a_2.d("Get account from cache");
    return e_2.just(IOUtils.readFromFile(context, "account.cache"))
        .flatMap(s -> {
          // Parse failures are emitted as stream errors instead of being thrown out of the
          // operator.
          try {
            return e_2.just(accountAdapter.fromJson(s));
          } catch (Throwable e) {
            return e_2.error(e);
          }
        });
  }

  @Override
  public void saveCache(Account account) {
    // A null account is ignored, so the existing cache file is neither overwritten nor cleared.
    if (account == null) {
      return;
    }
    a_2.d("Save account to cache...");
    String accountJson = accountAdapter.toJson(account);
    IOUtils.writeToFile(context, "account.cache", accountJson);
  }
}
