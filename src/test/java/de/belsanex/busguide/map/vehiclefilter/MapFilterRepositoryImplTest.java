/*
 * Tests MapFilterRepositoryImpl with a fake MapFilterApi that serves a fixed list, using
 * Robolectric's application context for storage. The SYNC provider runs all Rx work on the calling
 * thread, so `blockingGet` and `blockingFirst` return at once. `setUp` initialises Once before any
 * repository is built. The tests cover the first load, toggling a service, the choice surviving a
 * new repository, and the reset when the server's service set changes.
 */
package de.belsanex.busguide.map.vehiclefilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jonathanfinerty.once.Once;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapFilterRepositoryImplTest {

    /**
     * Trampoline is used for both the subscribe and observe schedulers, so no background thread is
     * involved.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    private Context context;
    private List<MapFilter> served;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        Once.initialise(context);
    }

    /**
     * Each call replaces `served`. The filters are built with hasSubFilter true and checked false,
     * so the asserts show that the repository overrides both flags.
     */
    private MapFilterRepositoryImpl repository(String... keys) {
        served = new ArrayList<>();
        for (String key : keys) {
            served.add(MapFilter.builder().name("Name " + key).key(key).hasSubFilter(true).checked(false).build());
        }
        // The fake API ignores its visitEssen argument and always returns the current `served`
        // list.
        MapFilterApi api = visitEssen -> Single.just(served);
        return new MapFilterRepositoryImpl(context, api, SYNC);
    }

    /**
     * The query is a comma-separated list of keys, compared as a set so its order does not matter.
     * An empty query gives an empty set rather than the set {""} that split would produce.
     */
    private static Set<String> services(String query) {
        return query.isEmpty() ? new HashSet<>() : new HashSet<>(Arrays.asList(query.split(",")));
    }

    @Test
    public void firstLoadChecksAllServicesAndTogglesAreStoredAndSent() {
        MapFilterRepositoryImpl repository = repository("stop", "tier");

        // First use: every service of the server is checked and sent, no filter is active.
        assertEquals(services("stop,tier"), services(repository.getQuery().blockingGet()));
        List<MapFilter> filters = repository.getMapFilters().blockingFirst();
        assertEquals(2, filters.size());
        for (MapFilter filter : filters) {
            assertTrue(filter.checked());
            // hasSubFilter is false even though the server sent true.
            assertFalse(filter.hasSubFilter());
        }
        assertFalse(repository.isFilterActive());

        // Unchecking one service stores it, marks the filter changed and drops it from the query.
        List<MapFilter> changed = repository.setFilterChanged("tier").blockingGet();
        // Index 1 is "tier", the service just toggled off; "stop" at index 0 stays checked.
        assertFalse(changed.get(1).checked());
        assertTrue(changed.get(0).checked());
        // The changed flag is emitted as true once a toggle has been stored.
        assertTrue(repository.filterChanged().blockingFirst());
        assertTrue(repository.isFilterActive());
        assertEquals(services("stop"), services(repository.getQuery().blockingGet()));

        // The choice survives a new repository as long as the server offers the same services.
        MapFilterRepositoryImpl again = repository("stop", "tier");
        List<MapFilter> reloaded = again.getMapFilters().blockingFirst();
        assertTrue(reloaded.get(0).checked());
        assertFalse(reloaded.get(1).checked());
        assertEquals(services("stop"), services(again.getQuery().blockingGet()));

        // Checking it again makes the filter inactive.
        again.setFilterChanged("tier").blockingGet();
        // Toggling "tier" back on re-checks every served service, so the filter counts as inactive
        // again.
        assertFalse(again.isFilterActive());
        assertEquals(services("stop,tier"), services(again.getQuery().blockingGet()));
    }

    @Test
    public void changedServiceSetFromServerChecksEverythingAgain() {
        MapFilterRepositoryImpl repository = repository("stop", "tier");
        // The first query loads the two-key set before "stop" is unchecked.
        repository.getQuery().blockingGet();
        repository.setFilterChanged("stop").blockingGet();
        assertEquals(services("tier"), services(repository.getQuery().blockingGet()));

        // The server now offers one more service: the stored choice is reset to all services.
        MapFilterRepositoryImpl updated = repository("stop", "tier", "bikeBox");
        for (MapFilter filter : updated.getMapFilters().blockingFirst()) {
            assertTrue(filter.checked());
        }
        assertEquals(services("stop,tier,bikeBox"), services(updated.getQuery().blockingGet()));
        assertFalse(updated.isFilterActive());
    }
}
