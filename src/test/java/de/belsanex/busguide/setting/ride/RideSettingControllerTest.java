/*
 * Checks RideSettingController's defaults: an adult ticket and neither bike option. Both bike
 * flags from setBikeOption are stored in the preferences, read back by a fresh controller and
 * exclusive of each other.
 */
package de.belsanex.busguide.setting.ride;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RideSettingControllerTest {

    @Test
    public void adultFaresAndTheShortestBikeWayUntilTheUserChoosesAndTheChoiceIsKept() {
        RideSettingController controller = new RideSettingController(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        assertTrue(controller.isAdultTicket());
        assertFalse(controller.isAvoidMainStreet());
        assertFalse(controller.isPreferBikeway());

        controller.setBikeOption(false, true);
        // A new controller over the same preferences stands for a restart, so the values it reads
        // come from storage.
        RideSettingController afterRestart = new RideSettingController(new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));
        assertFalse(afterRestart.isAvoidMainStreet());
        assertTrue(afterRestart.isPreferBikeway());

        // Choosing one option clears the other.
        afterRestart.setBikeOption(true, false);
        // The assertions go to the first controller after writing through the second, so its
        // getters read the shared preferences rather than a copy taken at construction.
        assertTrue(controller.isAvoidMainStreet());
        assertFalse(controller.isPreferBikeway());
    }
}
