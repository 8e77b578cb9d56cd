/*
 * Declares the call that loads the app configuration.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.Configuration;

import retrofit2.http.GET;

public interface ConfigurationApi {
    @GET("ticket/configuration/")
    rx.Observable<Configuration> getConfig();
}
