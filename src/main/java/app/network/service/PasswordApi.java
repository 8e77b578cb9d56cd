/*
 * Declares the calls that request a new password and change the current password.
 */
package app.network.service;

import de.belsanex.lib.newticket.domain.models.ChangePasswordRequest;
import de.belsanex.lib.newticket.domain.models.NewPasswordRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public interface PasswordApi {
    @POST("ticket/customer/newpassword")
    rx.Observable<Void> forgetPassword(@Body NewPasswordRequest newPassword);

    /**
     * Sent with PUT, whereas forgetPassword uses POST.
     */
    @PUT("ticket/customer/changepassword")
    rx.Observable<Void> changePassword(@Body ChangePasswordRequest changePasswordRequest);
}
