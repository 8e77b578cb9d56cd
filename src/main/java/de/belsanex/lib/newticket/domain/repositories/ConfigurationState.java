/*
 * Declares reactive access to the Configuration, wrapped in State values, plus a payments String
 * read synchronously.
 */
package de.belsanex.lib.newticket.domain.repositories;

import de.belsanex.lib.newticket.domain.models.Configuration;
import de.belsanex.lib.newticket.domain.models.State;

import rx.Observable;

public interface ConfigurationState {

    Observable<State<Configuration>> getConfiguration();
    String getPayments();
}
