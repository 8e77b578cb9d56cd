/*
 * Checks that TabSettingRepository keeps the chosen tabs in the app's preferences. A new
 * repository over the same preferences reads back the saved order. The unchosen tabs keep one
 * fixed order whatever was chosen, and reset returns to the default three.
 */
package de.belsanex.busguide.setting.app.tab;

import static org.junit.Assert.assertEquals;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabSettingRepositoryTest {

    @Test
    public void theChosenTabsAreKeptInTheirOrderUntilReset() {
        TabSettingRepository tabs = new TabSettingRepository(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("map", "ticket", "departure"), tabs.chosenTabIds());
        assertEquals(Arrays.asList("current_info", "rental_bike", "netPlan"), tabs.otherTabIds());

        tabs.save(Arrays.asList("netPlan", "map"));
        // A second repository over the same preferences proves the choice was stored and is not
        // held only by the first instance.
        TabSettingRepository later = new TabSettingRepository(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("netPlan", "map"), later.chosenTabIds());
        // Only the chosen list follows the saved order; the others keep one catalogue order, with
        // ticket before current_info before departure, as in the defaults.
        assertEquals(Arrays.asList("ticket", "current_info", "departure", "rental_bike"), later.otherTabIds());

        // None chosen is a choice too; a tab the build does not offer is dropped.
        later.save(Arrays.asList());
        assertEquals(Arrays.asList(), later.chosenTabIds());
        later.save(Arrays.asList("settings", "ticket"));
        // Of the two ids saved, "settings" is not offered and is left out; "ticket" is kept.
        assertEquals(Arrays.asList("ticket"), later.chosenTabIds());

        later.reset();
        assertEquals(Arrays.asList("map", "ticket", "departure"), later.chosenTabIds());
    }
}
