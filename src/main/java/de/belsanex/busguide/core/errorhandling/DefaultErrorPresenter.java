/*
 * Maps a failure to a string resource or to a text sent by the server, and passes it to a Consumer
 * set through bind or bindRetry. handleError(Throwable) first tests the exception class, then, for
 * the three typed exceptions, their type. NETWORK and TIMEOUT take the same retryable path for all
 * three. For other types, RetrofitException has its own text per type, while the other two fall
 * back to the server's message. An exception thrown by a renderer is logged and not passed back to
 * the caller.
 */
package de.belsanex.busguide.core.errorhandling;

import android.content.res.Resources;
import android.text.TextUtils;

import de.belsanex.busguide.R;
import de.belsanex.busguide.mrr.errorhanding.MrrRetrofitException;

import app.error.RetrofitException2;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.net.SocketTimeoutException;

import timber.log.Timber;

/**
 * Turns failures into one user-facing text and hands it to the bound renderer. Failures worth
 * retrying (no network, timeout, server error) go to the retry renderer when one is bound.
 * Before bind and after destroy, texts are dropped.
 */
public class DefaultErrorPresenter {

    /**
     * A no-op renderer, so errorRenderer needs no null check before bind or after destroy.
     */
    private static final Consumer<String> NONE = message -> {
    };

    private final Resources resources;
    private Consumer<String> errorRenderer = NONE;
    /**
     * Stays null while no retry renderer is bound; showRetryable then falls back to errorRenderer.
     */
    private Consumer<String> retryRenderer;

    public DefaultErrorPresenter(Resources resources) {
        this.resources = resources;
    }

    /**
     * Replaces the renderer, so only the last one bound receives texts.
     */
    public void bind(Consumer<String> errorRenderer) {
        this.errorRenderer = errorRenderer;
    }

    /**
     * The renderer for failures that can be retried; it offers the retry itself.
     */
    public void bindRetry(Consumer<String> retryRenderer) {
        this.retryRenderer = retryRenderer;
    }

    public void destroy() {
        errorRenderer = NONE;
        retryRenderer = null;
    }

    /**
     * Shows the given text unchanged.
     */
    public void handleError(String message) {
        render(errorRenderer, message);
    }

    public void handleError(Throwable throwable) {
        Timber.e(throwable, "handleError");
        // The typed exceptions are checked first. Anything else that is not an IOException gets
        // the generic unknown-error text.
        if (throwable instanceof RetrofitException) {
            handleRetrofitException((RetrofitException) throwable);
        } else if (throwable instanceof RetrofitException2) {
            handleRetrofitException2((RetrofitException2) throwable);
        } else if (throwable instanceof MrrRetrofitException) {
            handleMrrRetrofitException((MrrRetrofitException) throwable);
        } else if (throwable instanceof SocketTimeoutException) {
            showRetryable(R.string.error_retrofit_time_out);
        } else if (throwable instanceof IOException) {
            showRetryable(R.string.error_retrofit_network);
        } else {
            show(R.string.error_retrofit_unknown_http);
        }
    }

    private void handleRetrofitException(RetrofitException exception) {
        switch (exception.getType()) {
            case NETWORK:
                showRetryable(R.string.error_retrofit_network);
                break;
            case TIMEOUT:
                showRetryable(R.string.error_retrofit_time_out);
                break;
            case SERVER_ERROR:
                showRetryable(R.string.error_retrofit_server_error);
                break;
            case OTP_OUTSIDE_MAP:
                show(R.string.error_otp_outside_map);
                break;
            case EFA_ERROR:
                show(R.string.error_efa);
                break;
            case EFA_SESSION_EXPIRED:
                show(R.string.error_efa_session_expired);
                break;
            case LINE_PLAN_EXCEPTION_ERROR:
                show(R.string.error_line_plan);
                break;
            case LIVE_UPDATE_ERROR:
                show(R.string.error_live_update);
                break;
            case DEPRECATED:
                show(R.string.error_version_error);
                break;
            default:
                show(R.string.error_retrofit_unknown_http);
                break;
        }
    }

    private void handleRetrofitException2(RetrofitException2 exception) {
        switch (exception.getType()) {
            case NETWORK:
                showRetryable(R.string.error_retrofit_network);
                break;
            case TIMEOUT:
                showRetryable(R.string.error_retrofit_time_out);
                break;
            default:
                // Any other type shows the server's text. For example, errorCode 17 with message
                // "Stop unknown" renders "Stop unknown", while a null code or an empty message
                // renders the generic text.
                showServerMessage(exception.getErrorCode(), exception.getMessage());
                break;
        }
    }

    private void handleMrrRetrofitException(MrrRetrofitException exception) {
        switch (exception.getType()) {
            case NETWORK:
                showRetryable(R.string.error_retrofit_network);
                break;
            case TIMEOUT:
                showRetryable(R.string.error_retrofit_time_out);
                break;
            default:
                showServerMessage(exception.getErrorCode(), exception.getMessage());
                break;
        }
    }

    /**
     * The server's own text where it sent an error body with one, else the generic text.
     */
    private void showServerMessage(Integer errorCode, String message) {
        // A message is shown only when it comes with a non-null code, so a message without a code
        // still gets the generic text. These texts always go to errorRenderer, never to the retry
        // renderer.
        if (errorCode == null || TextUtils.isEmpty(message)) {
            show(R.string.error_retrofit_unknown_http);
        } else {
            render(errorRenderer, message);
        }
    }

    private void show(int stringId) {
        render(errorRenderer, resources.getString(stringId));
    }

    private void showRetryable(int stringId) {
        // Example: with only bind called, a timeout's text goes to errorRenderer. After
        // bindRetry(r), the same failure goes to r.
        render(retryRenderer != null ? retryRenderer : errorRenderer, resources.getString(stringId));
    }

    private static void render(Consumer<String> renderer, String message) {
        // Consumer.accept declares Exception, so a catch is required. It also keeps a renderer's
        // failure out of the caller's error path.
        try {
            renderer.accept(message);
        } catch (Exception e) {
            Timber.e(e, "error renderer failed");
        }
    }
}
