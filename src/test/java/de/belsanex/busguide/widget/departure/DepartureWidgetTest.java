package de.belsanex.busguide.widget.departure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import de.belsanex.busguide.R;
import de.belsanex.busguide.departure.DepartureTabTest;
import de.belsanex.busguide.trafficinfo.Ui;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

import stubserver.StubServer;

/**
 * The home-screen widget as a launcher hosts it: added (its provider updates it), its list filled
 * by its service's factory, its buttons tapped. Its classes are named by class name: they come into
 * the build with MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DepartureWidgetTest.WidgetHost.class)
public class DepartureWidgetTest {

    /**
     * The launcher's part that Robolectric's widget host leaves out: views sent for all of a
     * provider's widgets reach each of them.
     */
    @Implements(AppWidgetManager.class)
    public static class WidgetHost extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Where the user is while the test waits. */
    private Runnable position = DepartureTabTest::userAtRathaus;

    @Before
    public void server() {
        StubServer.start();
        StubServer.resetData();
        StubServer.setData("network", DepartureTabTest.NETWORK);
    }

    @SuppressWarnings("unchecked")
    private View addWidget() throws ClassNotFoundException {
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget((Class<? extends AppWidgetProvider>)
                Class.forName("de.belsanex.busguide.widget.departure.DepartureWidgetProvider"), R.layout.widget_departures);
        return shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
    }

    /** The host's side of the list: the service's factory, created as the host binds it. */
    @SuppressWarnings("unchecked")
    private RemoteViewsService.RemoteViewsFactory listFactory() throws ClassNotFoundException {
        RemoteViewsService service = Robolectric.setupService((Class<? extends RemoteViewsService>)
                Class.forName("de.belsanex.busguide.widget.departure.DepartureWidgetRemoteViewsService"));
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        factory.onCreate();
        return factory;
    }

    private List<String> rows(RemoteViewsService.RemoteViewsFactory factory) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            rows.add(String.join(" ", Ui.texts(factory.getViewAt(i).apply(app, null))));
        }
        return rows;
    }

    /** Waits for the condition, the user's position told again while waiting. */
    private void waitFor(View widget, java.util.function.BooleanSupplier condition) {
        try {
            Ui.until(() -> {
                position.run();
                return condition.getAsBoolean();
            });
        } catch (AssertionError e) {
            throw new AssertionError(Ui.texts(widget) + " " + StubServer.requests(), e);
        }
    }

    @Test
    public void itShowsTheNearestStopsAndTheDeparturesOfTheChosenOneAndOpensTheApp() throws Exception {
        DepartureTabTest.locationOn(true);
        View widget = addWidget();
        RemoteViewsService.RemoteViewsFactory factory = listFactory();
        waitFor(widget, () -> factory.getCount() > 0 && Ui.texts(widget).contains("Rathaus"));

        List<String> texts = Ui.texts(widget);
        assertEquals(texts.toString(), java.util.Arrays.asList("Rathaus", "0 m", "Hafen", "85 m", "Zoo", "770 m"), texts.subList(1, 7));
        for (String row : rows(factory)) {
            assertTrue(row, row.matches("\\d\\d:\\d\\d (4 Zoo Gleis 3|4 Markt Gleis 4|12 Zoo Steig A)"));
        }

        // Another stop shows its departures; the chosen stop's button is the one that cannot be tapped.
        widget.findViewById(R.id.station_2).performClick();
        waitFor(widget, () -> factory.getCount() > 0 && rows(factory).get(0).matches(".*(Markt|Rathaus).*"));
        for (String row : rows(factory)) {
            assertTrue(row, row.matches("\\d\\d:\\d\\d (4 Markt Gleis 6|12 Rathaus Steig D)"));
        }
        waitFor(widget, () -> !widget.findViewById(R.id.station_2).isEnabled() && widget.findViewById(R.id.station_0).isEnabled());

        // Refresh keeps the choice while the stop is still near.
        widget.findViewById(R.id.widgetDeparturesRefresh).performClick();
        waitFor(widget, () -> factory.getCount() > 0 && Ui.texts(widget).contains("Zoo"));
        assertTrue(rows(factory).get(0), rows(factory).get(0).matches(".*(Markt|Rathaus).*"));

        // The label opens the app on its departure tab.
        widget.findViewById(R.id.widgetDepartureLabel).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("de.belsanex.busguide.core.MainActivity", started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("SHOW_DEPARTURE_MONITOR", false));
    }

    @Test
    public void itsEmptyTextSaysWhyThereIsNothingToShow() throws Exception {
        DepartureTabTest.locationOn(false);
        View widget = addWidget();
        listFactory();
        widget.findViewById(R.id.widgetDeparturesRefresh).performClick();
        waitFor(widget, () -> Ui.texts(widget).contains("Standortzugriff erlauben"));

        DepartureTabTest.locationOn(true);
        position = () -> DepartureTabTest.userAt(48.0, 11.0);
        widget.findViewById(R.id.widgetDeparturesRefresh).performClick();
        waitFor(widget, () -> Ui.texts(widget).contains(app.getString(R.string.title_no_result)));
    }
}
