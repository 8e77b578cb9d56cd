package de.belsanex.busguide.setting.ride;

import android.os.Bundle;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.mrr.MrrRegisterDialogController;

/**
 * The ride settings opened from the planner's toolbar. It ends with RESULT_MRR_REGISTRATION when
 * the user is to register for rental bikes, which the planner answers by showing that view.
 */
public class RideSettingActivity extends BaseActivity implements MrrRegisterDialogController.Listener {

    /**
     * The result the planner (request 324) checks for.
     */
    public static final int RESULT_MRR_REGISTRATION = 325;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_setting);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new RideSettingsFragment())
                    .commit();
        }
    }

    @Override
    public void showMrrRentalBikeView() {
        setResult(RESULT_MRR_REGISTRATION);
        finish();
    }
}
