/*
 * Unit tests for the disruption entries: their HTML detail, and the repository's load and search.
 * The JSON is parsed with the shared DateAdapter. The repository is fed a loader that returns the
 * parsed list and runs on the trampoline, so each stream's states are in the TestSubscriber as
 * soon as test() returns.
 */
package de.belsanex.busguide.trafficinformation.infomation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.trafficinformation.infomation.domain.DisruptionRepositoryImpl;
import de.belsanex.busguide.trafficinformation.infomation.domain.TrafficInformation;
import de.belsanex.lib.newticket.utils.DateAdapter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrafficInformationTest {

    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    private static final String JSON = "["
            + "{\"creationDate\":\"2019-03-01T14:30:00+0100\",\"title\":\"Sperrung\",\"description\":\"Bruecke gesperrt\","
            + "\"lines\":[{\"type\":1,\"number\":\"5\"},{\"type\":1,\"number\":\"8\"}]},"
            + "{\"creationDate\":\"2019-03-02T08:00:00+0100\",\"title\":\"Aufzug\",\"description\":\"Aufzug defekt\"}]";

    private static List<TrafficInformation> parse() throws IOException {
        Moshi moshi = new Moshi.Builder().add(new DateAdapter()).build();
        return moshi.<List<TrafficInformation>>adapter(Types.newParameterizedType(List.class, TrafficInformation.class)).fromJson(JSON);
    }

    @Test
    public void theDetailNamesTheAffectedLinesOnlyWhenThereAreAny() throws IOException {
        List<TrafficInformation> list = parse();

        String withLines = TrafficInformationUtilKt.getHtml(list.get(0));
        // The detail shows creationDate as dd.MM.yyyy.
        assertTrue(withLines, withLines.contains("<div>01.03.2019</div>"));
        // Line numbers are joined with a comma and a space, followed by two breaks.
        assertTrue(withLines, withLines.contains("<div>Betroffene Linien: 5, 8<br><br></div>"));

        String withoutLines = TrafficInformationUtilKt.getHtml(list.get(1));
        assertTrue(withoutLines, withoutLines.contains("<h2>Aufzug</h2>"));
        // Without lines the same div stays empty, with no heading for lines.
        assertTrue(withoutLines, withoutLines.contains("<div></div>"));
    }

    @Test
    public void theSearchFindsDisruptionsByTextOrLineNumber() throws IOException {
        List<TrafficInformation> list = parse();
        // The preferences repository needs a Context, which is why this class runs under
        // Robolectric.
        DisruptionRepositoryImpl repository = new DisruptionRepositoryImpl(() -> Single.just(list),
                new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()), SYNC);

        TestSubscriber<State<List<TrafficInformation>>> load = repository.disruptions().test();
        assertTrue(load.values().get(0).isLoading());
        // First comes the loading state, then the full list.
        assertEquals(list, load.values().get(1).data().get());

        assertEquals(Collections.singletonList(list.get(0)), repository.search("8").test().values().get(1).data().get());
        // Matches the second entry's description regardless of case.
        assertEquals(Collections.singletonList(list.get(1)), repository.search("DEFEKT").test().values().get(1).data().get());
        // No entry holds 12, so the result is an empty list rather than missing.
        assertEquals(Collections.emptyList(), repository.search("12").test().values().get(1).data().get());
    }
}
