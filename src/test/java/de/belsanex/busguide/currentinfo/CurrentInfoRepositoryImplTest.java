/*
 * Parses a sample notice list with Moshi and serves it through a fake API to
 * CurrentInfoRepositoryImpl. Trampoline schedulers make every stream complete inside test(). The
 * test checks the date text of a notice, that each category is fetched once and then served from
 * cache until clearCache, that a load emits a loading state before the data, and that search
 * ignores case on the last loaded list.
 */
package de.belsanex.busguide.currentinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.utils.DateAdapter;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CurrentInfoRepositoryImplTest {

    /**
     * Runs subscription and observation on the calling thread, so values are present as soon as
     * test() returns.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /** The SRS server's answer for one category; the second item has no publication date. */
    private static final String JSON = "["
            + "{\"title\":\"Linie 4\",\"subTitle\":\"Umleitung\",\"description\":\"Wegen Bauarbeiten\",\"category\":\"PLANNED\","
            + "\"publicationStartDate\":\"2019-03-01T14:30:00+0100\"},"
            + "{\"title\":\"Linie 12\",\"subTitle\":\"\",\"description\":\"Haltestelle verlegt\",\"category\":\"PLANNED\"}]";

    private static List<CurrentInfo> parse() throws IOException {
        // The CurrentInfo adapter is used only when no qualifier annotations are present.
        // DateAdapter is added for the publication date field.
        Moshi moshi = new Moshi.Builder()
                .add((type, annotations, m) -> type == CurrentInfo.class && annotations.isEmpty() ? CurrentInfo.jsonAdapter(m) : null)
                .add(new DateAdapter())
                .build();
        return moshi.<List<CurrentInfo>>adapter(Types.newParameterizedType(List.class, CurrentInfo.class)).fromJson(JSON);
    }

    @Test
    public void eachCategoryIsLoadedOnceUntilTheCacheIsClearedAndSearchedCaseInsensitively() throws IOException {
        List<CurrentInfo> infos = parse();
        // A notice with a publication date formats it as day.month.year, and one without gives an
        // empty string.
        assertEquals("01.03.2019", infos.get(0).dateString());
        assertEquals("", infos.get(1).dateString());

        List<String> calls = new ArrayList<>();
        // Like a Retrofit call, the request goes out on subscription.
        CurrentInfoRepositoryImpl repository = new CurrentInfoRepositoryImpl(category -> Single.fromCallable(() -> {
            calls.add(category);
            return infos;
        }), SYNC);

        // The first emission is the loading state and the second carries the fetched list.
        List<State<List<CurrentInfo>>> first = repository.getCurrentInfos(CurrentInfoType.PLANNED).test().values();
        assertTrue(first.get(0).isLoading());
        assertEquals(infos, first.get(1).data().get());
        // A second request for the same category is served from cache, so the call list keeps one
        // entry.
        repository.getCurrentInfos(CurrentInfoType.PLANNED).test();
        assertEquals(Collections.singletonList("PLANNED"), calls);

        // After clearCache, PLANNED is fetched again, and SHORT_TERM, not requested before, is
        // fetched once.
        repository.clearCache();
        repository.getCurrentInfos(CurrentInfoType.PLANNED).test();
        repository.getCurrentInfos(CurrentInfoType.SHORT_TERM).test();
        assertEquals(Arrays.asList("PLANNED", "PLANNED", "SHORT_TERM"), calls);

        // The search looks at title and description of the last loaded list.
        assertEquals(Collections.singletonList(infos.get(1)),
                repository.searchCurrentInfo("VERLEGT").test().values().get(1).data().get());
        // The lower-case query still matches the capitalised title.
        assertEquals(Collections.singletonList(infos.get(0)),
                repository.searchCurrentInfo("linie 4").test().values().get(1).data().get());
    }
}
