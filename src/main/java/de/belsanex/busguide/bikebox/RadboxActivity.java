package de.belsanex.busguide.bikebox;

import android.content.Intent;
import android.os.Bundle;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;

/**
 * The bike box: its dashboard of places. Started for a result (request 101, the ticket request
 * code): when a box was bought in the ticket shop, the shop's result is handed on and the screen
 * closes, so the starting screen can show the bought ticket.
 */
public class RadboxActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radbox);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new BikeBoxDashboardFragment())
                    .commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BikeBoxDashboardPresenter.TICKET_REQUEST_CODE && resultCode != RESULT_CANCELED) {
            setResult(resultCode, data);
            finish();
        }
    }
}
