/*
 * Checks that the repository's state stream starts empty, passes each saved key and HTML pair to
 * existing subscribers, and replays only the latest pair to a subscriber that arrives later.
 */
package de.belsanex.busguide.core.web;

import static org.junit.Assert.assertEquals;

import io.reactivex.observers.TestObserver;

import kotlin.Pair;

import org.junit.Test;

public class HtmlViewRepositoryImplTest {

    @Test
    public void theLastSavedPageReachesThePageOpenedAfterIt() {
        HtmlViewRepositoryImpl repository = new HtmlViewRepositoryImpl();
        TestObserver<Pair<String, String>> early = repository.state().test();
        // Nothing has been saved yet, so nothing is emitted.
        early.assertNoValues();

        repository.save("ALT", "<p>alt</p>");
        repository.save("DETAILS", "<p>Carsharing</p>");

        TestObserver<Pair<String, String>> late = repository.state().test();
        late.assertValueCount(1);
        assertEquals("DETAILS", late.values().get(0).getFirst());
        assertEquals("<p>Carsharing</p>", late.values().get(0).getSecond());
        // The early subscriber received both saves.
        early.assertValueCount(2);
    }
}
