/*
 * Implements the presenter's View by looking up a localized string resource for each kind of error
 * and handing the text to a single pluggable renderer. Every show method funnels into showError.
 * Changing how errors are displayed therefore only needs a different renderer passed to bind.
 */
package de.belsanex.busguide.busaccess.error;

import android.content.res.Resources;

import de.belsanex.busguide.R;

import hu.akarnokd.rxjava2.functions.PlainConsumer;

public class DefaultBusErrorViewExtension implements DefaultBusErrorPresenter.View {

    private Resources resources;
    /**
     * Starts as a no-op lambda, so show calls made before bind do nothing instead of failing on a
     * null renderer.
     */
    private PlainConsumer<String> errorTextRenderer = (s) -> {

    };


    public DefaultBusErrorViewExtension(Resources resources) {
        this.resources = resources;
    }

    /**
     * Runs the renderer synchronously on the caller's thread. Any exception it throws propagates
     * back into the presenter's handler.
     */
    private void showError(String error) {
        errorTextRenderer.accept(error);
    }

    /**
     * Replaces the previous renderer outright, so only the most recently bound one receives
     * messages.
     */
    public void bind(PlainConsumer<String> errorTextRenderer) {
        this.errorTextRenderer = errorTextRenderer;
    }

    @Override
    public void showBleNotSupportError() {
        showError(resources.getString(R.string.error_no_bluetooth_le));
    }

    @Override
    public void showBleNotEnableError() {
        showError(resources.getString(R.string.error_bluetooth_off));
    }

    @Override
    public void showBoardingRequestNotSupportError() {
        showError(resources.getString(R.string.error_toast_boarding_request_not_support));
    }

    @Override
    public void showBoardingRequestTimeoutError() {
        showError(resources.getString(R.string.error_boarding_request_timer_error));
    }

    @Override
    public void showBoardingRequestFailed() {
        showError(resources.getString(R.string.error_toast_send_boarding_request_failed));
    }

    @Override
    public void showDoorSignalRequestNotSupportError() {
        showError(resources.getString(R.string.error_toast_door_signal_not_support));
    }

    @Override
    public void showDoorSignalRequestTimeoutError() {
        showError(resources.getString(R.string.error_boarding_door_signal_error));
    }

    @Override
    public void showDoorSignalRequestFailed() {
        showError(resources.getString(R.string.error_toast_send_door_signal_failed));
    }

    @Override
    public void showScanFailed() {
        showError(resources.getString(R.string.error_toast_scan_failed));
    }

    @Override
    public void showStopRequestNotSupportError() {
        showError(resources.getString(R.string.error_toast_stop_request_not_support));
    }

    @Override
    public void showStopRequestTimeoutError() {
        showError(resources.getString(R.string.error_stop_request_timer_error));
    }

    @Override
    public void showStopRequestFailed() {
        showError(resources.getString(R.string.error_toast_send_stop_request_failed));
    }

    /**
     * Passes the caller's text through unchanged and bypasses Resources.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        showError(errorMessage);
    }

    public void showLocationServiceNotEnabled() {
        showError(resources.getString(R.string.title_enable_gps));
    }
}
