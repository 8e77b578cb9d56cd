/*
 * Shared fixtures for the route detail tests: stop ids known to the stub server, a test tab
 * activity with an empty main screen, and journey searches run through the app's own dependency
 * graph. singleton() reads a provider field of the app's root component by name, so the tests and
 * the screens use the same repository instances. search() sets a request for the next day at ten,
 * loads routes and waits until the final state carries data. await() is the shared wait: it idles
 * the main looper and polls a condition until it holds or the time runs out.
 */
package de.belsanex.busguide.routeselection.detail;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import de.belsanex.busguide.TabTestActivity;
import de.belsanex.busguide.core.AppController;
import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.baseclasses.TabFragment;
import de.belsanex.busguide.routeselection.detail.v2map.RouteDetailRepository;
import de.belsanex.busguide.routeselection.model.PartialRoute;
import de.belsanex.busguide.routeselection.model.Route;
import de.belsanex.busguide.routeselection.model.RouteDateMap;
import de.belsanex.busguide.routeselection.model.Station;
import de.belsanex.busguide.routeselection.model.TripDate;
import de.belsanex.busguide.routeselection.route.RouteRepository;
import de.belsanex.busguide.routeselection.route.RouteRequest;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Journeys from the stub server, searched through the app's own component as the planner searches
 * them, and a tab to show the route detail's screens in.
 */
public final class RouteDetailTests {
    /**
     * Stop ids known to the stub server's data; search() and stop() pass them on as they are.
     */
    public static final String HAUPTBAHNHOF = "de:05911:5001";
    public static final String RATHAUS = "de:05911:5002";
    public static final String SCHAUSPIELHAUS = "de:05911:5003";
    public static final String RUHR_UNIVERSITAET = "de:05911:5004";
    public static final String LAER_MITTE = "de:05911:5010";

    /** The tab's main screen, below the screens a test opens. */
    public static class Blank extends TabFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // An empty frame is enough, because tests open their screens on top of it.
            return new FrameLayout(getContext());
        }
    }

    private RouteDetailTests() {
    }

    /**
     * Starting the stub server and then resetting its data gives each test the same journeys and
     * an empty request log; setup() drives the activity up to resumed.
     */
    public static TabTestActivity tab() {
        StubServer.start();
        StubServer.resetData();
        return Robolectric.buildActivity(TabTestActivity.class,
                TabTestActivity.intent(RuntimeEnvironment.getApplication(), Blank.class)).setup().get();
    }

    /** A singleton of the app's component, as its screens are given it. */
    @SuppressWarnings("unchecked")
    public static <T> T singleton(String providerField) {
        try {
            Object component = ((AppController) RuntimeEnvironment.getApplication()).rootComponent();
            Field field = component.getClass().getDeclaredField(providerField);
            field.setAccessible(true);
            return ((Provider<T>) field.get(component)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static RouteDetailRepository details() {
        return singleton("provideRouteDetailRepositoryProvider");
    }

    /** The journeys between two stops leaving tomorrow at ten, as the result list gets them. */
    public static List<Route> search(String from, String to) {
        return search(stop(from), stop(to));
    }

    /**
     * Subscribing before loadRoutes makes sure every state emitted by the load is captured; the
     * wait ends only when the latest state is idle and carries data, so earlier loading states are
     * ignored.
     */
    public static List<Route> search(Station from, Station to) {
        RouteRepository repository = singleton("provideRouteRepositoryProvider");
        // Tomorrow at 10:00 in the Europe/Berlin zone, so the search time does not depend on the
        // machine's zone; a run at 23:30 still searches the next calendar day.
        DateTime tomorrow = DateTime.now(DateTimeZone.forID("Europe/Berlin")).plusDays(1).withTime(10, 0, 0, 0);
        repository.setRequest(RouteRequest.builder().departure(from).destination(to)
                .tripDate(new TripDate(tomorrow, TripDate.Type.Departure)).build());
        List<State<RouteDateMap>> states = new ArrayList<>();
        Disposable disposable = repository.routes().subscribe(states::add);
        repository.loadRoutes();
        await(() -> !states.isEmpty() && states.get(states.size() - 1).isIdle() && states.get(states.size() - 1).data().isPresent());
        disposable.dispose();
        // Only the last state counts, the one that ended the wait.
        return states.get(states.size() - 1).data().get().getRoutes();
    }

    /** The first ride of the given line among the journeys. */
    public static PartialRoute ride(List<Route> routes, String lineName) {
        for (Route route : routes) {
            for (PartialRoute partialRoute : route.getPartialRoutes()) {
                if (lineName.equals(partialRoute.getLineName())) {
                    return partialRoute;
                }
            }
        }
        throw new AssertionError("no ride of " + lineName);
    }

    public static Station stop(String id) {
        // Only id and type are set, and the stub server resolves the rest from the id.
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"type\":\"stop\"}", Station.class);
    }

    /** Kortumstraße, a street some 200 m from Rathaus. */
    public static Station street() {
        return new Gson().fromJson("{\"id\":\"street:kortumstrasse\",\"type\":\"street\",\"name\":\"Kortumstraße\","
                + "\"locality\":\"Bochum\",\"latitude\":51.4808,\"longitude\":7.219}", Station.class);
    }

    /**
     * Each round runs every queued main-looper task, then checks the condition; with 200 rounds
     * and 50 ms of sleep it gives up after about ten seconds plus the work done. With a condition
     * that is always true it is a single idle pass.
     */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
