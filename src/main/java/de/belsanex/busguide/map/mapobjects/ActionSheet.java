/*
 * Builds a bottom sheet dialog from values that the Builder places in the fragment's argument
 * Bundle. onCreateDialog reads the Bundle back and fills a vertical LinearLayout in this order: an
 * optional title text, one button per other title, then the cancel button. The listener is the one
 * value kept outside the Bundle; Builder.show sets it straight on the new fragment.
 */
package de.belsanex.busguide.map.mapobjects;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet of buttons at the bottom of the screen: an optional title, one button per title and a
 * cancel button. The listener is told the title of the button that was tapped, then that the
 * sheet was dismissed (isCancel: by cancel, a tap outside or back).
 */
public class ActionSheet extends DialogFragment {

    /**
     * Keys of the argument Bundle, written by the Builder and read in onCreateDialog.
     */
    private static final String TITLE = "TITLE";
    private static final String CANCEL_TITLE = "CANCEL_TITLE";
    private static final String OTHER_TITLES = "OTHER_TITLES";
    private static final String CANCELABLE_ON_TOUCH_OUTSIDE = "CANCELABLE_ON_TOUCH_OUTSIDE";

    private OnActionSheetListener listener;
    /**
     * Starts true; only an other-button tap clears it.
     */
    private boolean isCancel = true;

    public interface OnActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, String title);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context, fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Builder always fills OTHER_TITLES and CANCEL_TITLE, so TITLE is the only key that
        // may be absent.
        Bundle args = getArguments();
        Context context = getContext();
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        String title = args.getString(TITLE);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(24, 24, 24, 24);
            sheet.addView(titleView);
        }
        // Example: titles {"A", "B"} give the rows title, A, B, cancel, from top to bottom.
        for (String other : args.getStringArray(OTHER_TITLES)) {
            sheet.addView(button(context, other, () -> {
                // Cleared before dismiss() so the onDismiss callback that follows reports false.
                isCancel = false;
                dismiss();
                if (listener != null) {
                    listener.onOtherButtonClick(this, other);
                }
            }));
        }
        // Cancel only dismisses and leaves isCancel true.
        sheet.addView(button(context, args.getString(CANCEL_TITLE), this::dismiss));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sheet);
        // Bundle.getBoolean gives false when the Builder never set this key.
        dialog.setCanceledOnTouchOutside(args.getBoolean(CANCELABLE_ON_TOUCH_OUTSIDE));
        Window window = dialog.getWindow();
        if (window != null) {
            // Bottom gravity plus full width make the dialog sit as a sheet along the lower edge
            // of the screen.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /**
     * setAllCaps(false) shows each title exactly as given.
     */
    private static Button button(Context context, String title, Runnable onClick) {
        Button button = new Button(context);
        button.setText(title);
        button.setAllCaps(false);
        button.setOnClickListener(v -> onClick.run());
        return button;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs after the dialog closes whichever way it closed, and forwards the flag set by the
        // buttons.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {
        private final Context context;
        private final FragmentManager fragmentManager;
        private final Bundle args = new Bundle();
        private OnActionSheetListener listener;

        /**
         * Defaults: no other buttons and the platform's cancel text, so a Builder with no setters
         * shows a sheet with just a cancel button.
         */
        Builder(Context context, FragmentManager fragmentManager) {
            this.context = context;
            this.fragmentManager = fragmentManager;
            args.putStringArray(OTHER_TITLES, new String[0]);
            args.putString(CANCEL_TITLE, context.getString(android.R.string.cancel));
        }

        public Builder setCancelButtonTitle(String title) {
            args.putString(CANCEL_TITLE, title);
            return this;
        }

        public Builder setTitle(String title) {
            args.putString(TITLE, title);
            return this;
        }

        /**
         * Replaces any earlier titles; called with no arguments it leaves only the cancel button.
         */
        public Builder setOtherButtonTitles(String... titles) {
            args.putStringArray(OTHER_TITLES, titles);
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            args.putBoolean(CANCELABLE_ON_TOUCH_OUTSIDE, cancelable);
            return this;
        }

        public Builder setListener(OnActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call shows a new fragment under the tag "actionSheet", with the listener assigned
         * directly instead of through the arguments.
         */
        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            sheet.setArguments(args);
            sheet.listener = listener;
            sheet.show(fragmentManager, "actionSheet");
            return sheet;
        }
    }
}
