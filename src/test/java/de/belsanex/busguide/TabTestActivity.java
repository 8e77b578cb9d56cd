package de.belsanex.busguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import de.belsanex.busguide.core.appnavigation.NavigationBar;
import de.belsanex.busguide.core.appnavigation.NavigationTab;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;

/**
 * Test host: the main screen's frame (activity_main, a NavigationBar) with one tab whose main
 * fragment is the given screen, joined as MainActivity joins its tabs.
 */
public class TabTestActivity extends BaseActivity {
    private static final String SCREEN = "SCREEN";

    private TabFragmentContainer tab;

    public static Intent intent(Context context, Class<? extends TabFragment> screen) {
        return new Intent(context, TabTestActivity.class).putExtra(SCREEN, screen);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        NavigationBar navBar = findViewById(R.id.navBar);
        Class<? extends TabFragment> screen = (Class<? extends TabFragment>) getIntent().getSerializableExtra(SCREEN);
        navBar.addTab(new NavigationTab(this, "test", "Test", 0, screen, container -> tab = container));
        navBar.setTab("test");
    }

    public TabFragmentContainer tab() {
        return tab;
    }

    @Override
    public void onBackPressed() {
        if (!tab.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
