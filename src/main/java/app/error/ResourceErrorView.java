/*
 * Turns each kind of error into a text taken from Android string resources and passes it to a
 * single Action1 listener. Most methods look up a fixed resource id and send it through
 * emitMessage. The unknown and unexpected paths log the throwable and format its error code or
 * message into a template. The listener starts as a no-op, so any message sent before bind is
 * discarded.
 */
package app.error;

import android.content.res.Resources;

import app.resources.StringResourceIds;
import app.di2.RepositoryComponent;

import rx.functions.Action1;

import timber.log.Timber;

public class ResourceErrorView implements ErrorHandler.ErrorView {

    /**
     * Comes from the RepositoryComponent passed to create, the only way to build this class.
     */
    private Resources resources;
    /**
     * Messages are delivered on whatever thread calls the show method.
     */
    private Action1<String> messageListener = message -> {
        // default empty listener to avoid null check
    };

    /**
     * Private so that instances are built only through create.
     */
    private ResourceErrorView(Resources resources) {
        this.resources = resources;
    }

    /**
     * Looks up a fixed text, with no format arguments, and emits it.
     */
    private void showStringResource(int resourceId) {
        emitMessage(resources.getString(resourceId));
    }

    /**
     * Every message goes through this one point, so the current listener receives it.
     */
    private void emitMessage(String message) {
        messageListener.call(message);
    }

    /**
     * Takes the Resources from the given component.
     */
    public static ResourceErrorView create(RepositoryComponent repositoryComponent) {
        return new ResourceErrorView(repositoryComponent.resources());
    }

    /**
     * Replaces the listener rather than adding another one; the last listener bound receives all
     * later messages.
     */
    public void bind(Action1<String> listener) {
        this.messageListener = listener;
    }

    @Override
    public void showTimeoutError() {
        showStringResource(StringResourceIds.error_retrofit_time_out);
    }

    @Override
    public void showNoInternetError() {
        showStringResource(StringResourceIds.error_retrofit_network);
    }

    /**
     * A null or zero error code falls back to the generic unexpected text. For example, a code of
     * 404 with message "m" fills the error_unknown template with 404 and "m".
     */
    @Override
    public void showUnknownRetrofitException(RetrofitException2 exception) {
        Timber.e(exception, "showUnknownRetrofitException");
        Integer errorCode = exception.getErrorCode();

        if (errorCode == null || errorCode == 0) {
            showUnexpectedError(exception);
        } else {
            emitMessage(resources.getString(
                    StringResourceIds.error_unknown,
                    errorCode, exception.getMessage()
            ));
        }
    }

    @Override
    public void showUnexpectedError(Throwable throwable) {
        Timber.e(throwable, "showUnexpectedError");
        // Puts the throwable's message, which can be null, into the template.
        emitMessage(resources.getString(
                StringResourceIds.error_retrofit_unknown_http,
                throwable.getMessage()
        ));
    }

    @Override
    public void showLoginError() {
        // A failed login is shown with the error_unavailable_info text, not a text specific to
        // login.
        showStringResource(StringResourceIds.error_unavailable_info);
    }

    @Override
    public void showRegistrationEmailExistsError() {
        showStringResource(StringResourceIds.error_registration_email_exists);
    }

    @Override
    public void showProductNotFoundError() {
        showStringResource(StringResourceIds.error_product_not_found);
    }

    @Override
    public void showTicketProductNotFoundError() {
        showStringResource(StringResourceIds.error_ticket_not_found);
    }

    @Override
    public void showCustomerNotMatchingError() {
        showStringResource(StringResourceIds.error_customer_not_matching);
    }

    @Override
    public void showCustomerNotFoundError() {
        showStringResource(StringResourceIds.error_customer_not_found);
    }

    @Override
    public void showOldPasswordWrongError() {
        showStringResource(StringResourceIds.error_old_password_wrong);
    }

    @Override
    public void showTafServerError() {
        showStringResource(StringResourceIds.error_taf_error);
    }

    @Override
    public void showTafServerConnectionError() {
        showStringResource(StringResourceIds.error_taf_connection_error);
    }

    @Override
    public void showTafPriceNotMatchingError() {
        showStringResource(StringResourceIds.error_taf_price_not_matching);
    }

    @Override
    public void showPayPalTimeoutError() {
        showStringResource(StringResourceIds.error_paypal_timeout);
    }

    /**
     * Emits the given text as it is, without any resource lookup.
     */
    @Override
    public void showErrorMessage(String message) {
        emitMessage(message);
    }

    @Override
    public void showEfaError() {
        showStringResource(StringResourceIds.error_efa);
    }

    /**
     * Does the same as showStringResource, written out inline.
     */
    @Override
    public void showDevalueFailedError() {
        emitMessage(resources.getString(StringResourceIds.error_devalue));
    }

    @Override
    public void showDigitalDownloadError() {
        showStringResource(StringResourceIds.error_digital_download);
    }

}
