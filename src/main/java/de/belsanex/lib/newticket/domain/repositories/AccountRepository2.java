/*
 * Contract for reading a stored Account as an Observable and for storing one.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Account;

import rx.Observable;

public interface AccountRepository2 {

    Observable<Account> getAccount();

    void saveCache(Account account);
}
