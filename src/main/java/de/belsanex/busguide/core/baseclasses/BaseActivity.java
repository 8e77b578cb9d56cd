package de.belsanex.busguide.core.baseclasses;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.di.ActivityComponent;
import de.belsanex.busguide.core.di.ActivityModule;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayActivity;
import de.belsanex.busguide.messageoftheday.MessageOfTheDayPresenter;

/**
 * Base activity.
 *
 */
public abstract class BaseActivity extends FragmentActivity implements MessageOfTheDayPresenter.View {
    // A dagger injector for all components in this activity
    private ActivityComponent activityComponent;

    // Interface for onBackPressed events
    public interface OnBackPressListener {
        /**
         * Event which happens when the device event 'onBackPressed' occur.
         *
         * @return true if the back pressed event is handled in this fragment
         */
        boolean onBackPressed();
    }

    /**
     * Return an setupComponent of this activity for dependency injection
     *
     * @return the ActivityComponent
     */
    public ActivityComponent activityComponent() {
        // Created lazily once per activity instance, then reused.
        if (activityComponent == null) {
            activityComponent = ((AppController) getApplication())
                    .rootComponent().activityComponent(new ActivityModule(this));
        }
        return activityComponent;
    }

    MessageOfTheDayPresenter messageOfTheDayPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppController appController = (AppController) this.getApplication();
        // Injection sets messageOfTheDayPresenter, so it must come before setView.
        appController.rootComponent().inject(this);


        messageOfTheDayPresenter.setView(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity finishes destroying.
        messageOfTheDayPresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showMessageOfTheDay(String motd) {
        Intent messageIntent = new Intent(this, MessageOfTheDayActivity.class);
        // The receiving activity must read the message under the same "DATA" key.
        messageIntent.putExtra("DATA", motd);
        startActivity(messageIntent);
    }
}
