/*
 * A dialog-themed screen for the next-stop notice. show starts it in a new task. onCreate injects
 * the presenter, registers the activity as its view and builds the dialog, and dismissing that
 * dialog finishes the activity. Only stop-request results are handled: success replaces the dialog
 * with a notice whose dismissal finishes the activity, and failure shows an error dialog.
 * onDestroy releases the presenter and closes the dialog without finishing again.
 */
package de.belsanex.busguide.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;

import de.belsanex.busaccess.api.scanner.beans.Bus;
import de.belsanex.busguide.R;
import de.belsanex.busguide.busaccess.BusServicePresenter;
import de.belsanex.busguide.utils.StyledDialogUtil;

import javax.inject.Inject;

/**
 * "Get off at the next stop": shown once per route when the destination is the next stop. With the
 * bus the user rides known (Bluetooth), it offers to send the stop request to that bus.
 */
public class StopRequestDialogActivity extends AppCompatActivity implements BusServicePresenter.View {

    private static final String STATION = "STATION";
    private static final String BUS = "BUS";

    @Inject
    BusServicePresenter busServicePresenter;

    private Dialog dialog;

    public static void show(Context context, String stationName, Bus bus) {
        Intent intent = new Intent(context, StopRequestDialogActivity.class);
        intent.putExtra(STATION, stationName);
        // The bus is read back with getParcelableExtra. If it is null, the plain OK dialog is
        // built.
        intent.putExtra(BUS, bus);
        // Android needs NEW_TASK to start an activity from a context that is not an activity, such
        // as a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate to take effect for the window.
        setTheme(R.style.Theme_RouteDialog);
        super.onCreate(savedInstanceState);
        // Injection must come before setView, because busServicePresenter is null until then.
        AppController.getInstance().rootComponent().inject(this);
        busServicePresenter.setView(this);

        Bus bus = getIntent().getParcelableExtra(BUS);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(R.string.dialog_title_notice)
                .content(getString(R.string.text_next_stop_get_off, getIntent().getStringExtra(STATION)))
                .cancelable(true)
                .dismissListener(shown -> finish());
        // With no known bus there is nothing to send, so the dialog only offers OK.
        if (bus == null) {
            builder.positiveText(android.R.string.ok);
        } else {
            // autoDismiss(false) keeps the dialog open after a send tap until the presenter
            // reports back. Close therefore dismisses it explicitly, which runs the dismiss
            // listener and finishes the activity.
            builder.positiveText(R.string.button_send_stop_request)
                    .negativeText(R.string.dialog_btn_close)
                    .autoDismiss(false)
                    .onPositive((shown, which) -> busServicePresenter.sendStopRequest(bus))
                    .onNegative((shown, which) -> shown.dismiss());
        }
        dialog = builder.show();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released first, so no result arrives while the dialog is being torn
        // down.
        busServicePresenter.destroy();
        if (dialog != null) {
            // The listener is cleared first, so this dismiss does not call finish on an activity
            // that is already being destroyed.
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void showStopRequestSuccess(Bus bus) {
        // Clearing the listener keeps this dismiss from finishing the activity before the success
        // notice is shown.
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        dialog = StyledDialogUtil.displayNoticeDialog(this, R.string.text_toast_send_stop_request_success);
        dialog.setOnDismissListener(shown -> finish());
    }

    @Override
    public void showStopRequestError(Throwable error) {
        // The send dialog stays open under the error, so the user can retry or close.
        StyledDialogUtil.displayErrorDialog(this, R.string.error_toast_send_stop_request_failed);
    }

    @Override
    public void showLoading(boolean loading) {
    }

    @Override
    public void showDoorSignalRequestSuccess(Bus bus) {
    }

    @Override
    public void showDoorSignalRequestError(Throwable error) {
    }

    @Override
    public void showServiceRequestSuccess(Bus bus) {
    }

    @Override
    public void showServiceRequestError(Throwable error) {
    }
}
