package de.belsanex.busguide.mrr.register

/**
 * Answer of the operator's register call: the new user with the login key, or an error (the
 * operator refuses a mobile number that already has an account).
 */
data class MrrRegisterResponse(
    val user: User?,
    val error: Error?
) {
    data class User(val loginkey: String?)

    data class Error(val code: Int?, val message: String?)
}
