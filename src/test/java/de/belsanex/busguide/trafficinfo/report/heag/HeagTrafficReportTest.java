/*
 * Unit tests for the report feed: parsing with the app's adapters, rendering one report to HTML,
 * and filtering in the repository. A Moshi built here mirrors the app's factory. A scheduler
 * provider on the trampoline makes every stream run inside test(), so emitted values can be read
 * straight after subscribing, without waiting.
 */
package de.belsanex.busguide.trafficinfo.report.heag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class HeagTrafficReportTest {

    /**
     * Both schedulers are the trampoline, so subscribing and observing happen on the test thread.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /**
     * One report whose date has no zone and whose two lines have types 1 and 5.
     */
    private static final String FEED = "[{\"title\":\"Umleitung Marktplatz\",\"description\":\"<p>Wegen Bauarbeiten.</p>\","
            + "\"lines\":[{\"type\":1,\"number\":\"4\"},{\"type\":5,\"number\":\"F\"}],"
            + "\"date\":\"2019-03-01 14:30:00\",\"id\":99}]";

    /** The report and line adapters as the app's Moshi factory hands them out. */
    private static final Moshi MOSHI = new Moshi.Builder()
            .add((type, annotations, moshi) -> {
                // Returning null hands the type on to the next factory, so annotated types and all
                // other types use Moshi's own adapters.
                if (!annotations.isEmpty()) return null;
                if (type == HeagTrafficReport.class) return HeagTrafficReport.jsonAdapter(moshi);
                if (type == HeagTrafficReport.HeagLine.class) return HeagTrafficReport.HeagLine.jsonAdapter(moshi);
                return null;
            })
            .add(new HeagDateAdapter())
            .build();

    private static List<HeagTrafficReport> parse(String json) throws IOException {
        JsonAdapter<List<HeagTrafficReport>> adapter =
                MOSHI.adapter(Types.newParameterizedType(List.class, HeagTrafficReport.class));
        return adapter.fromJson(json);
    }

    @Test
    public void theFeedIsReadWithItsLocalGermanDateAndShownWithLineIcons() throws IOException {
        HeagTrafficReport report = parse(FEED).get(0);

        assertEquals("Umleitung Marktplatz", report.title());
        assertEquals(2, report.lines().size());
        assertEquals(5, report.lines().get(1).type());
        assertEquals("F", report.lines().get(1).number());
        // 14:30 in Germany in winter is 13:30 UTC.
        assertEquals(new Date(1551447000000L), report.date());

        String html = HeagTrafficReportUtilKt.getHtml(report);
        assertTrue(html, html.contains("01.03.2019"));
        // The icon id is built from the line type: type 1 gives icon1, and type 5 in the next
        // check gives icon5.
        assertTrue(html, html.contains("<div id=\"icon1\" class=\"icon\">4&nbsp;&nbsp;</div>"));
        assertTrue(html, html.contains("<div id=\"icon5\" class=\"icon\">F&nbsp;&nbsp;</div>"));
        // The description's markup goes into the page as it is, not escaped.
        assertTrue(html, html.contains("<p>Wegen Bauarbeiten.</p>"));

        // Without a date the report is rejected.
        try {
            parse("[{\"title\":\"a\",\"description\":\"b\",\"lines\":[]}]");
            // Reached only if a report without a date parses.
            fail();
        } catch (NullPointerException expected) {
            assertEquals("Null date", expected.getMessage());
        }
    }

    @Test
    public void theSearchFiltersTheLastLoadedReportsAlsoByLineNumber() throws IOException {
        List<HeagTrafficReport> feed = parse(FEED);
        // The loader just returns the parsed feed, so nothing is fetched.
        HeagTrafficReportRepositoryImpl repository = new HeagTrafficReportRepositoryImpl(() -> Single.just(feed), SYNC);

        // Before a load the search waits.
        TestSubscriber<State<List<HeagTrafficReport>>> early = repository.searchTrafficReports("f").test();
        assertEquals(1, early.valueCount());
        // With no reports loaded yet, the search has only its loading state.
        assertTrue(early.values().get(0).isLoading());

        TestSubscriber<State<List<HeagTrafficReport>>> load = repository.getTrafficReports().test();
        // Index 0 is the loading state and index 1 the loaded data.
        assertEquals(feed, load.values().get(1).data().get());
        // The search started before the load receives the data once it arrives; it matched f
        // through line F, since neither the title nor the description has an f.
        assertEquals(feed, early.values().get(1).data().get());

        // The title matches even though the case differs.
        assertEquals(feed, repository.searchTrafficReports("marktPLATZ").test().values().get(1).data().get());
        // Nothing in the report holds 12, so the result is an empty list rather than no data.
        assertEquals(Collections.emptyList(), repository.searchTrafficReports("12").test().values().get(1).data().get());
    }
}
