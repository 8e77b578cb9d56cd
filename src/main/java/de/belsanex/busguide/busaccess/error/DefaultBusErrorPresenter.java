/*
 * Turns failures from bus requests and scans into user-facing error text. Each handle method logs
 * the throwable with Timber, then tests its type in a fixed order and makes one show call on
 * errorViewExtension. handleError skips the type test and forwards a ready message. Nothing
 * appears until bind has supplied a renderer, because the extension's default renderer discards
 * text. All four handle methods check the two Bluetooth cases first and differ only in their later
 * branches.
 */
package de.belsanex.busguide.busaccess.error;

import app.bus.error.BleNotSupportedException;
import app.bus.error.BusRuntimeException;
import app.net.error.RequestException;
import app.bus.access.core.request.error.RequestTimeoutException;

import de.belsanex.busguide.core.baseclasses.BasePresenter;

import hu.akarnokd.rxjava2.functions.PlainConsumer;

import timber.log.Timber;

public class DefaultBusErrorPresenter extends BasePresenter<DefaultBusErrorPresenter.View>  {

    /**
     * Kept as the concrete extension type because handleScanError calls
     * showLocationServiceNotEnabled, which View does not declare.
     */
    protected DefaultBusErrorViewExtension errorViewExtension;


    public DefaultBusErrorPresenter(DefaultBusErrorViewExtension errorViewExtension) {
        this.errorViewExtension = errorViewExtension;
    }

    /**
     * Hands the renderer to the extension, replacing its current one. Until this runs, every error
     * shown is dropped by the extension's empty default renderer.
     */
    public void bind(PlainConsumer<String> errorTextRenderer) {
        this.errorViewExtension.bind(errorTextRenderer);
    }


    /**
     * Shows the message as given, with no resource lookup and no logging.
     */
    public void handleError(String message) {
        this.errorViewExtension.showErrorMessage(message);
    }

    public void handleBoardingRequestError(Throwable t) {

        Timber.e(t, "handleBoardingRequestError");

        // Branches are tested top to bottom and the first match wins, so a throwable matching
        // several of these types gets the earlier message. A null t matches none of them and ends
        // in showBoardingRequestFailed.
        if (t instanceof BleNotSupportedException) {
            errorViewExtension.showBleNotSupportError();
        } else if (t instanceof BusRuntimeException) {
            errorViewExtension.showBleNotEnableError();
        } else if (t instanceof RequestException) {
            errorViewExtension.showBoardingRequestNotSupportError();
        } else if (t instanceof RequestTimeoutException) {
            errorViewExtension.showBoardingRequestTimeoutError();
        } else {
            errorViewExtension.showBoardingRequestFailed();
        }

    }

    public void handleDoorSignalRequestError(Throwable t) {

        Timber.e(t, "handleDoorSignalRequestError");

        if (t instanceof BleNotSupportedException) {
            errorViewExtension.showBleNotSupportError();
        } else if (t instanceof BusRuntimeException) {
            errorViewExtension.showBleNotEnableError();
        } else if (t instanceof RequestException) {
            errorViewExtension.showDoorSignalRequestNotSupportError();
        } else if (t instanceof RequestTimeoutException) {
            errorViewExtension.showDoorSignalRequestTimeoutError();
        } else {
            errorViewExtension.showDoorSignalRequestFailed();
        }

    }

    public void handleScanError(Throwable t) {

        Timber.e(t, "handleScanError");

        if (t instanceof BleNotSupportedException) {
            errorViewExtension.showBleNotSupportError();
        } else if (t instanceof BusRuntimeException) {
            errorViewExtension.showBleNotEnableError();
        } else if (t instanceof LocationServiceNotEnabled) {
            errorViewExtension.showLocationServiceNotEnabled();
        } else {
            errorViewExtension.showScanFailed();
        }

    }

    public void handleStopRequestError(Throwable t) {

        Timber.e(t, "handleStopRequestError");

        if (t instanceof BleNotSupportedException) {
            errorViewExtension.showBleNotSupportError();
        } else if (t instanceof BusRuntimeException) {
            errorViewExtension.showBleNotEnableError();
        } else if (t instanceof RequestException) {
            errorViewExtension.showStopRequestNotSupportError();
        } else if (t instanceof RequestTimeoutException) {
            errorViewExtension.showStopRequestTimeoutError();
        } else {
            errorViewExtension.showStopRequestFailed();
        }

    }


    public interface View extends BaseView {

        void showBleNotSupportError();

        void showBleNotEnableError();

        void showBoardingRequestNotSupportError();

        void showBoardingRequestTimeoutError();

        void showBoardingRequestFailed();

        void showDoorSignalRequestNotSupportError();

        void showDoorSignalRequestTimeoutError();

        void showDoorSignalRequestFailed();

        void showScanFailed();

        void showStopRequestNotSupportError();

        void showStopRequestTimeoutError();

        void showStopRequestFailed();

        void showErrorMessage(String errorMessage);
    }
}
