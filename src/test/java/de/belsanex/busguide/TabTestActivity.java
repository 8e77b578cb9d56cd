package de.belsanex.busguide;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import de.belsanex.busguide.core.appnavigation.NavigationBar;
import de.belsanex.busguide.core.appnavigation.NavigationTab;
import de.belsanex.busguide.core.appnavigation.TabFragmentContainer;
import de.belsanex.busguide.core.baseclasses.BaseActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Shadows;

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

    /**
     * Runs the main looper, letting the app's background work (network, io schedulers) go on, until
     * the condition holds; fails after ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
