package de.belsanex.busguide.core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import de.belsanex.busguide.R;
import de.belsanex.busguide.utils.StyledDialogUtil;

/**
 * A message of the route guidance shown as a notice over whatever is on screen; RouteService starts
 * it while the app is in the foreground. A newer message replaces the one shown, and closing the
 * notice closes this screen.
 */
public class PopupDialogActivity extends AppCompatActivity {

    private static final String MESSAGE = "MESSAGE";

    private Dialog dialog;

    public static void show(Context context, String message) {
        Intent intent = new Intent(context, PopupDialogActivity.class);
        intent.putExtra(MESSAGE, message);
        // Started from a service, so it needs a task of its own; a shown popup takes the new text.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.Theme_RouteDialog);
        super.onCreate(savedInstanceState);
        showMessage(getIntent().getStringExtra(MESSAGE));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showMessage(intent.getStringExtra(MESSAGE));
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private void showMessage(String message) {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }
        dialog = StyledDialogUtil.displayNoticeDialog(this, message);
        dialog.setOnDismissListener(shown -> finish());
    }
}
