/*
 * Tests both map-layer repositories and the presenter. The first test uses the V1 repository over
 * real preferences: its state stream pairs the shown layer with the switcher's text, and toggle
 * flips both and stores the choice. The second builds the API-backed repository on a lambda that
 * hands out queued answers and drives MapLayerPresenter through a view that records each call.
 * Both schedulers are trampoline, so every emission has happened by the time the triggering call
 * returns.
 */
package de.belsanex.busguide.map.maplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.domain.repositories.AppPreferences;
import de.belsanex.lib.newticket.domain.repositories.PreferencesRepositoryImpl;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MapLayerRepositoryTest {

    /**
     * Trampoline for both sides runs subscriptions on the calling thread, which lets each test
     * assert right after a call without waiting.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /** Records what the presenter shows. */
    private static class RecordingView implements MapLayerPresenter.View {
        final List<Boolean> loading = new ArrayList<>();
        final List<Throwable> errors = new ArrayList<>();
        List<MapLayer> list;
        MapLayer selected;

        @Override public void showLoading(boolean loading) { this.loading.add(loading); }
        @Override public void showError(Throwable throwable) { errors.add(throwable); }
        @Override public void showData(List<MapLayer> list, MapLayer selected) { this.list = list; this.selected = selected; }
    }

    @Test
    public void switcherTogglesBetweenOsmAndPlainMapAndRemembersTheChoice() {
        AppPreferences preferences = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());
        MapLayerRepositoryV1Impl repository = new MapLayerRepositoryV1Impl(RuntimeEnvironment.getApplication().getResources(), preferences);

        // Without a stored choice the OSM layer is shown and the switcher offers the plain map.
        TestSubscriber<Pair<MapLayer, String>> states = repository.getState().test();
        Pair<MapLayer, String> first = states.values().get(0);
        // The OSM layer's URL is a template with three %d placeholders; the plain map has an empty
        // URL.
        assertTrue(first.getFirst().getUrl().contains("%d/%d/%d"));
        assertEquals("Standardkarte", first.getSecond());

        repository.toggle();
        Pair<MapLayer, String> second = states.values().get(1);
        assertEquals("", second.getFirst().getUrl());
        assertEquals("Verkehrskarte", second.getSecond());
        // The default true is passed, so reading false proves the toggle stored the plain map.
        assertEquals(false, preferences.getBoolean("MAP_LAYER_V1", true));

        // A new repository starts on the stored plain map.
        MapLayerRepositoryV1Impl again = new MapLayerRepositoryV1Impl(RuntimeEnvironment.getApplication().getResources(), preferences);
        // blockingFirst takes the repository's first emission, the choice read from the
        // preferences.
        assertEquals("", again.selectedLayer().blockingFirst().getUrl());
    }

    @Test
    public void presenterMarksTheStoredLayerAndSelectionIsKept() {
        MapLayer plain = new MapLayer("Karte", "", "", "");
        MapLayer transport = new MapLayer("Verkehr", "https://tiles.example/%d/%d/%d.png", "", "");
        // Each load takes the next queued answer via remove(0): the first load fails, the reload
        // succeeds, and a third load would find the list empty and throw.
        List<Single<List<MapLayer>>> answers = new ArrayList<>(Arrays.asList(
                Single.<List<MapLayer>>error(new RuntimeException("offline")),
                Single.just(Arrays.asList(plain, transport))));
        MapLayerApi api = () -> answers.remove(0);
        AppPreferences preferences = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());
        MapLayerRepositoryImpl repository = new MapLayerRepositoryImpl(api, preferences, SYNC);

        MapLayerPresenter presenter = new MapLayerPresenter(repository);
        RecordingView view = new RecordingView();
        // Setting the view starts the first load, which finishes before the next line because of
        // the trampoline schedulers.
        presenter.setView(view);

        // The first request fails: loading, then the error, no list.
        assertEquals(Arrays.asList(true, false), view.loading);
        assertEquals("offline", view.errors.get(0).getMessage());
        assertEquals(null, view.list);

        // A reload shows the list; without a stored choice the plain map (empty URL) is chosen.
        presenter.reload();
        assertEquals(Arrays.asList(plain, transport), view.list);
        assertEquals(plain, view.selected);
        assertEquals("", repository.selectedLayerUrl().blockingFirst());

        // Choosing a layer marks it at once and stores its tile URL for the next start.
        presenter.select(transport);
        assertEquals(transport, view.selected);
        // A new repository over the same preferences reads the stored URL, proving the choice
        // outlives the presenter.
        assertEquals(transport.getUrl(), new MapLayerRepositoryImpl(api, preferences, SYNC).selectedLayerUrl().blockingFirst());
        presenter.destroy();
    }
}
