/*
 * Drives the bike-box screen end to end under Robolectric, with the stub server started through
 * BikeScreens. It loads the screen by class name, accepts its disclaimer dialog, and reads the
 * place list back from the recycler view. Tapping a place has two effects: it starts the ticket
 * detail screen for a result with the bike-box SKU, and it records the place as selected in the
 * app's bike-box repository. The test then builds that ticket screen from the same intent to check
 * its box and period choices. Finally it sends a result back and launches again to check that the
 * acceptance persists.
 */
package de.belsanex.busguide.bikebox;

import static de.belsanex.busguide.mrr.BikeScreens.dialog;
import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import de.belsanex.busguide.R;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.mrr.BikeScreens;
import de.belsanex.busguide.ticket2.TicketDetailActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The bike box from its entry: the disclaimer once, the places with their free boxes, and a place booked through the
 * ticket shop, whose result closes the bike box for the bought ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class RadboxTest {

    @Test
    @SuppressWarnings("unchecked")
    public void disclaimerPlacesAndAPlaceBookedInTheTicketShop() throws ClassNotFoundException {
        BikeScreens.startServer();
        // The activity is found by name and cast without a check, which is why the method
        // suppresses unchecked warnings and declares ClassNotFoundException.
        Class<? extends Activity> radbox = (Class<? extends Activity>) Class.forName("de.belsanex.busguide.bikebox.RadboxActivity");
        Activity activity = Robolectric.buildActivity(radbox).setup().get();
        // dialog() is checked for null before its texts are read, because the disclaimer may not
        // exist yet on the first polls.
        waitFor("disclaimer", () -> dialog() != null && texts(dialog()).contains("Akzeptieren"));
        tap(dialog(), "Akzeptieren");
        // Waiting for the last row's free count means both places are bound before the full list
        // is compared.
        waitFor("places", () -> texts(activity.findViewById(R.id.recycler_view)).contains("0 von 2 frei"));
        // texts flattens each row into its name followed by its free count, in list order, so four
        // strings describe two places.
        assertEquals(Arrays.asList("Radbox Bochum Hauptbahnhof", "2 von 3 frei", "Fahrradparkhaus Bochum Rathaus", "0 von 2 frei"),
                texts(activity.findViewById(R.id.recycler_view)));

        tap(activity.findViewById(R.id.recycler_view), "Radbox Bochum Hauptbahnhof");
        // Robolectric takes this intent off the queue of started activities, so it is the one the
        // tap produced.
        ShadowActivity.IntentForResult shop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("de.belsanex.busguide.ticket2.TicketDetailActivity", shop.intent.getComponent().getClassName());
        assertEquals("RADBOX", shop.intent.getStringExtra("sku"));
        // receiveResult below is given this same intent, so the result is matched to request code
        // 101.
        assertEquals(101, shop.requestCode);
        // The tap stores the place with id p1 in the repository held by the app's root component,
        // apart from the intent's own extras.
        assertEquals("p1", ((AppController) RuntimeEnvironment.getApplication()).rootComponent().bikeBoxRepository()
                .selectedPlace().get().getId());
        // the shop's bike-box ticket offers the place's free boxes (an order holds box 2), then the chosen box's periods
        // with their prices
        Activity ticket = Robolectric.buildActivity(TicketDetailActivity.class, shop.intent).setup().get();
        // Texts are read from the whole window's decor view rather than a single list, so every
        // option shown in the window is searched.
        View options = ticket.getWindow().getDecorView();
        waitFor("boxes", () -> texts(options).contains("Box 3"));
        // This is checked only after Box 3 appears, so the absence of Box 2 cannot simply mean the
        // boxes have not loaded yet.
        assertFalse(texts(options).contains("Box 2"));
        tap(options, "Box 1");
        waitFor("periods", () -> texts(options).contains("Tag (1,50 €)"));

        // The result code 500 sent back must reappear as the bike-box screen's own result as it
        // finishes.
        shadowOf(activity).receiveResult(shop.intent, 500, new Intent());
        assertTrue(activity.isFinishing());
        assertEquals(500, shadowOf(activity).getResultCode());

        // accepted once: the next visit goes straight to the places
        Activity again = Robolectric.buildActivity(radbox).setup().get();
        // Idling first lets pending work run, so a disclaimer that was going to open would already
        // exist when checked.
        BikeScreens.idle();
        assertTrue(dialog() == null || !texts(dialog()).contains("Akzeptieren"));
        waitFor("places", () -> texts(again.findViewById(R.id.recycler_view)).contains("2 von 3 frei"));
    }
}
