/*
 * Prepares a dialog that asks for a station number to return a bike. It reuses the search dialog's
 * layout and replaces the text of its label. init binds the views, sets the title and buttons, and
 * on the positive button passes the entered text to the listener unless the field is empty.
 */
package de.belsanex.busguide.mrr;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busguide.R;

public class ReturnBikeDialog extends MaterialDialog.Builder {

    EditText editText;
    /**
     * A label inside the custom layout, bound by id. It is separate from the dialog's own heading,
     * which is set with title().
     */
    TextView title;

    public interface Listener {
        void showNumberFormatError();
        void onEnterStationNumber(String stationNumber);
    }

    public ReturnBikeDialog(final Context context, final Listener listener) {
        super(context);
        init(listener);
    }

    private void init(final Listener listener) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mrr_search, null);
        customView(contentView, true);
        ButterKnife.bind(this, contentView);
        title(R.string.return_bike);
        // This must come after ButterKnife.bind, because the title field is null until the binding
        // runs.
        title.setText(R.string.enter_station_number);
        positiveText(R.string.return_bike);
        negativeText(R.string.button_cancel);
        onPositive((dialog, which) -> {
            String stationNumber = editText.getText().toString();
            // Any non-empty text passes, including a single character or only spaces. Only an
            // empty field triggers showNumberFormatError.
            if (TextUtils.isEmpty(stationNumber) || stationNumber.length() == 0) {
                listener.showNumberFormatError();
            } else {
                listener.onEnterStationNumber(stationNumber);
            }
        });
    }
}
