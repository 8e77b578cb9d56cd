/*
 * Declares account access as two streams of account states, one for loading it and one for
 * updates, plus a call that starts an update.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Account;
import de.belsanex.lib.newticket.domain.models.State;

import rx.Observable;

public interface AccountRepository {
  Observable<State<Account>> getAccount();

  Observable<State<Account>> getUpdateAccountState();

  void updateAccount(Account account);
}
