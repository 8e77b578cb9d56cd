/*
 * Turns a failure into one user-facing message by mapping it to one method of an ErrorView. The
 * constructor takes a ResourceErrorView, which serves both as the ErrorView and as the delegate
 * that bind forwards a message listener to. handleError sorts a RetrofitException2 by its type and
 * sends any other Throwable to the unexpected-error path. Once destroy has run, both handleError
 * overloads return without doing anything.
 */
package app.error;

import rx.functions.Action1;

import timber.log.Timber;

public class ErrorHandler {

    /**
     * Null after destroy; each handleError checks this field first, so late errors are dropped.
     */
    private ErrorView view;
    /**
     * The same object as view, kept under its concrete type because ErrorView has no bind method.
     */
    private ResourceErrorView delegate;

    /**
     * Each method reports one kind of failure; the implementation chooses the text and where it
     * goes.
     */
    public interface ErrorView {
        // General
        void showTimeoutError();

        void showNoInternetError();

        void showUnknownRetrofitException(RetrofitException2 exception);

        // Unknown
        void showUnexpectedError(Throwable throwable);

        // Session
        void showLoginError();

        void showRegistrationEmailExistsError();

        // categories / products
        void showProductNotFoundError();

        void showTicketProductNotFoundError();

        //Account
        void showCustomerNotMatchingError();

        void showCustomerNotFoundError();

        void showOldPasswordWrongError();

        // TaF
        void showTafServerError();

        void showTafServerConnectionError();

        void showTafPriceNotMatchingError();

        void showPayPalTimeoutError();

        void showErrorMessage(String message);

        void showEfaError();

        void showDevalueFailedError();

        void showDigitalDownloadError();
    }

    /**
     * Both fields point to the same ResourceErrorView.
     */
    public ErrorHandler(ResourceErrorView view) {
        this.view = view;
        this.delegate = view;
    }

    /**
     * Passes the listener to the ResourceErrorView, which replaces its current listener with it.
     * This must be called before destroy, because destroy sets delegate to null.
     */
    public void bind(Action1<String> listener) {
        delegate.bind(listener);
    }

    /**
     * Releases the view. After this, handleError does nothing and bind would fail on the null
     * delegate.
     */
    public void destroy() {
        view = null;
        delegate = null;
    }

    /**
     * Passes a ready-made message straight through, with no mapping.
     */
    public void handleError(String error) {
        if (view == null) return;
        view.showErrorMessage(error);
    }

    /**
     * Only a RetrofitException2 is switched on. Any other Throwable, for example an
     * IllegalStateException, goes to showUnexpectedError.
     */
    public void handleError(Throwable throwable) {
        if (view == null) return;

        if (throwable instanceof RetrofitException2) {
            RetrofitException2 exception = (RetrofitException2) throwable;

            switch (exception.getType()) {
                case TIMEOUT:
                    view.showTimeoutError();
                    break;

                case NETWORK:
                    view.showNoInternetError();
                    break;

                case LOGIN_FAILED:
                    view.showLoginError();
                    break;

                case REGISTRATION_EMAIL_EXISTS:
                    view.showRegistrationEmailExistsError();
                    break;

                // Like the three cases below, this shows the server's own message text; the only
                // difference is that it also logs the throwable at debug level first.
                case PURCHASE_FAILED:
                    Timber.d("================ handleError throwable " + throwable);
                    view.showErrorMessage(exception.getMessage());
                    break;

                // These types share one path that shows the exception's message as it is.
                case TAF_DUPLICATE_ORDER:
                case TAF_RUNNING_ORDER:
                case UNALLOWED_CHARACTER_EXCEPTION:
                    view.showErrorMessage(exception.getMessage());
                    break;

                case PRODUCT_NOT_FOUND:
                    view.showProductNotFoundError();
                    break;

                case CUSTOMER_NOT_MATCHING:
                    view.showCustomerNotMatchingError();
                    break;

                case CHANGE_PASSWORD_WRONG_OLD:
                    view.showOldPasswordWrongError();
                    break;

                case NEW_PASSWORD_CUSTOMER_NOT_FOUND:
                    view.showCustomerNotFoundError();
                    break;

                case BUY_TICKET_PRODUCT_NOT_FOUND:
                    view.showTicketProductNotFoundError();
                    break;

                case TAF_PRICE_NOT_MATCHING:
                    view.showTafPriceNotMatchingError();
                    break;

                case TAF_SERVER_ERROR:
                    view.showTafServerError();
                    break;

                case TAF_SERVER_CONNECTION_ERROR:
                    view.showTafServerConnectionError();
                    break;

                case EFA_ERROR:
                    view.showEfaError();
                    break;

                case TAF_PAYPAL_TIMEOUT:
                    view.showPayPalTimeoutError();
                    break;

                case DEVALUE_FAILED:
                    view.showDevalueFailedError();
                    break;

                case DIGITAL_DOWNLOAD_ERROR:
                    view.showDigitalDownloadError();
                    break;

                // Any type not listed above, such as SESSION_INVALID, goes here, and the view
                // decides from the error code what to show.
                default:
                    view.showUnknownRetrofitException(exception);
                    break;
            }
        } else {
            view.showUnexpectedError(throwable);
        }
    }
}
