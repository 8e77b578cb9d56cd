/*
 * Runs the app's bike-box repository against a stub server, as the app's root component provides
 * it. The test collects each State emitted for the places until the last one is idle. It then
 * checks names, box availability and that a token request was posted. It asks for a new pin for
 * order 42 and checks that the pin returned matches what the stub server stored.
 */
package de.belsanex.busguide.bikebox;

import static de.belsanex.busguide.mrr.BikeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.mrr.BikeScreens;
import de.belsanex.lib.bikebox.domain.places.BikeBox;
import de.belsanex.lib.bikebox.domain.places.BikeBoxPlace;
import de.belsanex.lib.bikebox.domain.places.BikeBoxRepository;
import de.belsanex.lib.bikebox.domain.places.NewPinResponse;
import de.belsanex.lib.newticket.domain.models.State;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * The bike-box service as the app's component reaches it: the sign-in with the app's client credentials, the places
 * with the boxes that no order holds, and a new pin for a bought box.
 */
@RunWith(RobolectricTestRunner.class)
public class BikeBoxServiceTest {

    @Test
    public void placesTellFreeBoxesAndABoughtBoxGetsANewPin() {
        // Starts the stub server that stands in for the bike-box service.
        BikeScreens.startServer();
        // Takes the repository from the application's root component, so it is wired as in the
        // app.
        BikeBoxRepository repository = ((AppController) RuntimeEnvironment.getApplication()).rootComponent().bikeBoxRepository();
        List<State<List<BikeBoxPlace>>> places = new ArrayList<>();
        // Collects every State emission; waitFor then watches the latest one.
        repository.getData().subscribe(places::add);
        // The latest state being idle marks the end of loading.
        waitFor("places", () -> !places.isEmpty() && places.get(places.size() - 1).isIdle());

        List<BikeBoxPlace> loaded = places.get(places.size() - 1).data().get();
        assertEquals("Radbox Bochum Hauptbahnhof", loaded.get(0).getName());
        StringBuilder free = new StringBuilder();
        for (BikeBoxPlace place : loaded) {
            for (BikeBox box : place.getBikeParkingFacility().getBikeBoxes()) {
                // Writes each box number with "+" for available and "-" for not available, in
                // place and box order.
                free.append(box.getNumber()).append(box.getAvailable() ? "+ " : "- ");
            }
        }
        // box 2 and both spaces of the parking room are held by orders
        assertEquals("1+ 2- 3+ 101- 102- ", free.toString());
        // The sign-in request to the token endpoint was sent before the places were loaded.
        assertTrue(StubServer.requests().contains("POST bikebox.api.example/oauth/token"));

        List<State<NewPinResponse>> pin = new ArrayList<>();
        // Asks for a new pin for order 42.
        repository.requestNewPin(42).subscribe(pin::add);
        waitFor("pin", () -> !pin.isEmpty() && pin.get(pin.size() - 1).isIdle());
        NewPinResponse answer = pin.get(pin.size() - 1).data().get();
        // The new pin is four digits.
        assertTrue(answer.getPin().matches("[0-9]{4}"));
        // The stub server's stored record pairs order 42 with its box and holds the same pin and
        // checksum the client received.
        assertTrue(StubServer.data("bikebox").contains("\"orderId\":42,\"boxId\":\"b2\",\"pin\":\"" + answer.getPin()
                + "\",\"checksum\":\"" + answer.getChecksum() + "\""));
    }
}
