/*
 * Declares a callback for switching to the rental bike view, plus a static helper with a
 * dialog-button signature that forwards to it.
 */
package de.belsanex.busguide.mrr;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class MrrRegisterDialogController {
    private static final String SHOW_MRR_REGISTER_DIALOG = "SHOW_MRR_REGISTER_DIALOG";

    public static void showIfNeeded(final Context context, final Listener listener) {

    }

    /**
     * The dialog and the pressed action are ignored. The listener must not be null, because it is
     * called unconditionally.
     */
    private static void notifyListenerOnPositive(final Listener listener, final MaterialDialog dialog, final DialogAction which) {
        listener.showMrrRentalBikeView();
    }

    public interface Listener {
        void showMrrRentalBikeView();
    }
}
