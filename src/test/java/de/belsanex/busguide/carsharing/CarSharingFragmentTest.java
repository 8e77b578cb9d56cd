/*
 * Hosts CarSharingFragment in TabTestActivity with the stub server running and location on, then
 * places the device at a coordinate. It checks that the nearby stations are listed nearest first,
 * each with its distance, and that tapping a station starts a view intent for that station's
 * booking page.
 */
package de.belsanex.busguide.carsharing;

import static de.belsanex.busguide.mrr.BikeScreens.at;
import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.mrr.BikeScreens;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CarSharingFragmentTest {

    @Test
    public void nearbyStationsNearestFirstOpenTheirBookingPage() {
        BikeScreens.startServer();
        BikeScreens.locationOn();
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), CarSharingFragment.class)).setup().get();
        // The position is set after the screen has started, so the list is filled only once this
        // location arrives.
        at(51.4790, 7.2230);
        // Four texts mean two stations, each contributing its name and its distance.
        waitFor("stations", () -> texts(host.findViewById(R.id.recycler_view)).size() == 4);

        assertEquals(Arrays.asList("Carsharing Bochum Hauptbahnhof", "85 m", "Carsharing Bermuda3eck", "350 m"),
                texts(host.findViewById(R.id.recycler_view)));
        tap(host.findViewById(R.id.recycler_view), "Carsharing Bermuda3eck");
        // The tap starts an activity whose data is the station's page address.
        assertEquals("https://carsharing.example/stationen/cs2", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
