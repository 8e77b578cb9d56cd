/*
 * Prepares a dialog with a text field for a bike number and reports the outcome to a listener. The
 * constructor inflates the custom layout, binds the field, sets the title and buttons, and
 * installs the check for the positive button. Because this is a builder, the caller still has to
 * show it.
 */
package de.belsanex.busguide.mrr;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;

public class MrrSearchDialog extends MaterialDialog.Builder {

    /**
     * Bound by ButterKnife.bind in init. It is read only when the positive button is pressed.
     */
    EditText editText;

    public interface Listener {
        void showNumberFormatError();
        void onEnterBikeNumber(String bikeNumber);
    }

    public MrrSearchDialog(final Context context, final Listener listener) {
        super(context);
        init(listener);
    }

    private void init(final Listener listener) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mrr_search, null);
        customView(contentView, true);
        ButterKnife.bind(this, contentView);
        title(R.string.search);
        positiveText(R.string.book);
        negativeText(R.string.button_cancel);
        onPositive((dialog, which) -> {
            String bikeNumber = editText.getText().toString();
            // Anything shorter than five characters counts as invalid. For example, "1234"
            // triggers showNumberFormatError while "12345" is passed on. The characters themselves
            // are not checked.
            if(TextUtils.isEmpty(bikeNumber) || bikeNumber.length() < 5) listener.showNumberFormatError();
            else listener.onEnterBikeNumber(bikeNumber);
        });
    }
}
