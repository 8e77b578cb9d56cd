/*
 * Checks whether a scanned bus and a watched bus match, emitting the result once.
 */
package de.belsanex.busaccess.api.scanner.checklines;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busaccess.api.scanner.beans.BusWatch;

import io.reactivex.Single;

public interface CheckLineRepository {
    Single<Boolean> checkLines(Bus bus, BusWatch busWatch);
}
