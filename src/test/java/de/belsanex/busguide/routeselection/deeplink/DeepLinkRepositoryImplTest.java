/*
 * Checks how the deep-link repository turns opened links into stored values: each test wraps a URI
 * in a view intent, hands it to the repository, then reads the matching getter. Navigation links
 * come back as an optional Single that yields a coordinate station or fails. Web links yield a
 * screen type with its id or the parameters of a planned journey. Select-destination links yield a
 * station. Each value stays until clear() is called, after which every getter reads empty.
 */
package de.belsanex.busguide.routeselection.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.StationType;
import de.belsanex.busguide.routeselection.model.TripDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Links the app is opened with: a navigation request by coordinates, the app's own web links to
 * screens and to a planned journey, and a chosen destination; each is kept until it is handled.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkRepositoryImplTest {

    /**
     * The second constructor argument is passed as null here, so these tests reach only the paths
     * that work without it.
     */
    private final DeepLinkRepositoryImpl repository = new DeepLinkRepositoryImpl(RuntimeEnvironment.getApplication(), null);

    /**
     * Every link goes through saveData, the same entry the app uses for incoming intents, so each
     * assertion reads what the previous open() stored.
     */
    private void open(String uri) {
        repository.saveData(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    @Test
    public void navigationLinks() {
        open("google.navigation:q=Hauptbahnhof&ll=51.478,7.223");
        // getNavigation wraps a Single in an Optional; blockingGet waits for the parse, which
        // fails rather than returning null when the link is unusable.
        Station station = repository.getNavigation().get().blockingGet();
        assertEquals(51.478, station.getLatitude(), 0.0);
        assertEquals(7.223, station.getLongitude(), 0.0);
        assertEquals("Hauptbahnhof", station.getName());
        // A link that carries coordinates yields a station of the coordinate type, with the q text
        // as its name.
        assertEquals(StationType.Coordinate.getValue(), station.getType());

        // coordinates alone name the place
        open("google.navigation:q=-51.5,7.");
        // Without an ll part the q value itself supplies the latitude, and the raw q text becomes
        // the name, trailing dot included.
        station = repository.getNavigation().get().blockingGet();
        assertEquals(-51.5, station.getLatitude(), 0.0);
        assertEquals("-51.5,7.", station.getName());

        // A link with neither q nor ll coordinates still leaves a navigation value, but its Single
        // emits an error.
        open("google.navigation:mode=w");
        repository.getNavigation().get().test().assertError(Exception.class);

        // once handled, the link is gone
        repository.clear();
        assertFalse(repository.getNavigation().isPresent());
    }

    @Test
    public void webLinksAndDestinations() {
        open("https://www.example.de/departures#4711");
        // The path segment gives the view type and the fragment after # gives the station id.
        ViewType viewType = repository.getViewType().get();
        assertEquals("departures", viewType.viewType());
        assertEquals("4711", viewType.stationID());

        open("https://www.example.de/startDestination?startTitle=Rathaus&startLatitude=51.48&startLongitude=7.21"
                + "&destinationTitle=Hbf&destinationLatitude=x&destinationLongitude=7.22&date=2024-05-06T12:30:00Z&dateType=ARRIVAL");
        DeepLinkParams params = repository.deepLinkParams().get();
        assertEquals("Rathaus", params.getStartTitle());
        assertEquals(Double.valueOf(51.48), params.getStartLatitude());
        // An unparseable number ("x") leaves only that field null; the other parameters of the
        // same link are still read.
        assertNull(params.getDestinationLatitude());
        assertEquals(TripDate.Type.Arrival, params.getTripDate().getType());
        // The expected milliseconds are the instant written with its Z offset, so the parse
        // honours the UTC marker instead of the local zone.
        assertEquals(1714998600000L, params.getTripDate().getDateTime().getMillis());

        open("https://www.example.de/startDestination?startTitle=Rathaus&date=6.5.2024");
        // A date in any other format yields no trip date, while the rest of the link is still
        // kept.
        assertNull(repository.deepLinkParams().get().getTripDate());

        open("app://select-destination?title=Zuhause&latitude=51.48&longitude=7.21");
        Station destination = repository.getDestination().get();
        assertEquals("Zuhause", destination.getName());
        assertEquals(7.21, destination.getLongitude(), 0.0);
        // A select-destination link with an empty title does not replace the stored destination,
        // so the earlier name is still read.
        open("app://select-destination?title=&latitude=51.48&longitude=7.21");
        assertEquals("Zuhause", repository.getDestination().get().getName());

        repository.clear();
        // clear() empties all three kinds of link at once, not just the latest one.
        assertFalse(repository.getViewType().isPresent() || repository.deepLinkParams().isPresent()
                || repository.getDestination().isPresent());
    }
}
