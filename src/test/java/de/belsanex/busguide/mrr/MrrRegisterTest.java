/*
 * Opens the registration fragment by class name, with the stub server running but no session or
 * location. It waits for the terms text, taps the register button and checks the server's request
 * log to show that nothing went to api.nextbike.net.
 */
package de.belsanex.busguide.mrr;

import static de.belsanex.busguide.mrr.BikeScreens.tap;
import static de.belsanex.busguide.mrr.BikeScreens.texts;
import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertFalse;

import de.belsanex.busguide.R;
import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.baseclasses.TabFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Registration at the bike-sharing service: its terms page, and a registration that needs the ticket account first.
 */
@RunWith(RobolectricTestRunner.class)
public class MrrRegisterTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theTermsShowAndRegisteringNeedsTheTicketAccount() throws ClassNotFoundException {
        BikeScreens.startServer();
        // The class is loaded by name and cast unchecked, hence the suppressed warning.
        Class<? extends TabFragment> register = (Class<? extends TabFragment>) Class.forName("de.belsanex.busguide.mrr.MrrRegisterFragment");
        TabTestActivity host = Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), register)).setup().get();
        // The texts are joined through List.toString, so the phrase is found even when it is part
        // of a longer text.
        waitFor("terms", () -> texts(host.findViewById(R.id.text)).toString().contains("Nutzungsbedingungen des Leihradsystems"));

        tap(host.findViewById(R.id.register), "Mit meinem Ticket-Konto registrieren");
        // Lets any work posted by the tap run before the request log is read.
        BikeScreens.idle();
        // without a ticket account nothing is sent to the bike-sharing service
        assertFalse(StubServer.requests().toString().contains("api.nextbike.net"));
    }
}
