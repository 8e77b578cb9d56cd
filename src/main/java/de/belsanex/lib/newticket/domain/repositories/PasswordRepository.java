package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.State;

import r.e_2;

/**
 * Password operations reported as loading, idle or error states.
 */
public interface PasswordRepository {
  e_2<State<Boolean>> changePassword(String oldPass, String newPass);

  e_2<State<Void>> forgetPassword(String email);
}
