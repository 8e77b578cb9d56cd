package de.belsanex.busguide.core.di;

import de.belsanex.busguide.core.baseclasses.BaseActivity;

/**
 * Provides the activity an activity component was made for.
 */
public class ActivityModule {

    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    BaseActivity provideActivity() {
        return activity;
    }
}
