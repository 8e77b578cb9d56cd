/*
 * Declares the session calls: login, anonymous and full registration, and logout.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.LoginCredential;
import de.belsanex.lib.newticket.domain.models.LoginResponse;
import de.belsanex.lib.newticket.domain.models.RegistrationRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface LoginApi {
    @POST("ticket/login/")
    rx.Observable<LoginResponse> login(@Body LoginCredential loginCredential);

    /**
     * anonymous registration
     */
    @POST("ticket/customer/")
    rx.Observable<LoginResponse> registerAnonymous(@Body LoginCredential loginCredential);

    /**
     * Unlike registerAnonymous, this call sends a full RegistrationRequest and uses the /full
     * path.
     */
    @POST("ticket/customer/full")
    rx.Observable<LoginResponse> register(@Body RegistrationRequest registrationRequest);

    /**
     * The session token is passed explicitly as the session header, so the caller chooses which
     * session to end.
     */
    @DELETE("ticket/logout/")
    rx.Observable<Void> logout(@Header("session") String session);
}
