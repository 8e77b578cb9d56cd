/*
 * Contract for changing a password and requesting a reset, each reported as a stream of states.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import rx.Observable;

public interface PasswordRepository {
  Observable<State<Boolean>> changePassword(String oldPass, String newPass);

  Observable<State<Void>> forgetPassword(String email);
}
