package de.belsanex.busguide.setting.app.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import de.belsanex.busguide.core.MainActivity;

/**
 * Opened by a tapped push notification: hands its type and message on to the main activity,
 * which opens the matching screen.
 */
public class HandlePushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
