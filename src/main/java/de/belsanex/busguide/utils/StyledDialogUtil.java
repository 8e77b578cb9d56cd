/*
 * Shows Material-styled alert dialogs for errors and notices. Most overloads resolve string
 * resource ids and fall through to the variant that takes a title and message as strings. That
 * variant builds a cancelable dialog with a single OK button, shows it and returns it. The
 * variants with a String message return null without showing anything when the context is null.
 * The retry error variant returns nothing and can offer a Retry button wired to a RetryListener.
 */
package de.belsanex.busguide.utils;

import android.app.Dialog;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;

public class StyledDialogUtil {

    public static Dialog displayErrorDialog(Context context, String message) {
        return displaySystemAlertDialog(context, R.string.dialog_title_error, message);
    }

    public static Dialog displayNoticeDialog(Context context, String message) {
        return displaySystemAlertDialog(context, R.string.dialog_title_notice, message);
    }

    /**
     * The message id is resolved through the context before any null check, so this path and the
     * int-message error and notice variants need a non-null context.
     */
    public static Dialog displaySystemAlertDialog(Context context, int titleId, int messageId) {
        return displaySystemAlertDialog(context, titleId, context.getString(messageId));
    }

    public static Dialog displayErrorDialog(Context context, int messageId) {
        return displaySystemAlertDialog(context, R.string.dialog_title_error, context.getString(messageId));
    }

    public static Dialog displayNoticeDialog(Context context, int messageId) {
        return displaySystemAlertDialog(context, R.string.dialog_title_notice, context.getString(messageId));
    }

    public static Dialog displaySystemAlertDialog(Context context, int titleId, String message) {
        if (context == null) {
            return null;
        }
        return displaySystemAlertDialog(context, context.getString(titleId), message);
    }

    public static void displayErrorDialog(Context context, String msg, boolean isRetry, RetryListener listener) {

        if (context == null) {
            return;
        }

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title(R.string.dialog_title_error)
                .content(msg)
                .cancelable(true);

        // With isRetry the dialog gets Close and Retry buttons, and pressing Retry calls
        // listener.onRetry(), so the listener must be non-null in that case. Otherwise only OK is
        // shown and the listener is ignored.
        if (isRetry) {
            builder.negativeText(R.string.dialog_btn_close)
                    .positiveText(R.string.dialog_btn_retry)
                    .onPositive((dialog, which) -> listener.onRetry());
        } else {
            builder.positiveText(android.R.string.ok);
        }

        builder.show();

    }

    public static Dialog displaySystemAlertDialog(Context context, String title, String message) {

        if (context == null) {
            return null;
        }

        return new MaterialDialog.Builder(context)
                .title(title)
                .content(message)
                .cancelable(true)
                .positiveText(android.R.string.ok)
                .show();

    }

    /**
     * Callback for the Retry button of the retry-capable error dialog; it runs only when that
     * button is pressed.
     */
    public interface RetryListener {

        void onRetry();
    }

}
