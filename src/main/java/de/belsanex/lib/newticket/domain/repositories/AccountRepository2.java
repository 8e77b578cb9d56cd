package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Account;

import r.e_2;

/**
 * Account stored as JSON in a local file; no network access.
 */
public interface AccountRepository2 {

    e_2<Account> getAccount();

    void saveCache(Account account);
}
