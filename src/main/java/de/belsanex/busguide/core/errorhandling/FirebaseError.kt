/*
 * Wraps a cause, which may be null, in its own error type.
 */
package de.belsanex.busguide.core.errorhandling

class FirebaseError(cause: Throwable?) : Throwable(cause)
