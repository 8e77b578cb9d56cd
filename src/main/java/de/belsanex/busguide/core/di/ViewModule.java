package de.belsanex.busguide.core.di;

import android.view.View;

/**
 * Provides the root view of the fragment a view component was made for.
 */
public class ViewModule {

    private final View view;

    public ViewModule(View view) {
        this.view = view;
    }

    View provideView() {
        return view;
    }
}
