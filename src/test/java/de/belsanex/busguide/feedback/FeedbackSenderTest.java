/*
 * Checks FeedbackSender against a FeedbackApi lambda that only records each request, with both
 * schedulers on trampoline. The Completable must post nothing until it is subscribed, and the
 * recorded request, serialized by its own Moshi adapter, must use the wire names in the asserted
 * order.
 */
package de.belsanex.busguide.feedback;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.rx.SchedulerProvider;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class FeedbackSenderTest {

    @Test
    public void theFormIsPostedWithTheVersionAsAppUnderTheWireNames() {
        List<FeedbackRequest> posted = new ArrayList<>();
        // Completable.fromAction runs its action only on subscription, so the list grows only once
        // the returned Completable is subscribed.
        FeedbackApi api = request -> Completable.fromAction(() -> posted.add(request));
        SchedulerProvider now = new SchedulerProvider() {
            @Override
            public <T> SchedulerTransformer<T> applySchedulers() {
                return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
            }
        };

        // The arguments run bundle, category, topic, feedback text, name, e-mail, version, OS; the
        // JSON orders e-mail before the text and name, and puts the version under "app".
        Completable send = new FeedbackSender(api, now).sendFeedback("com.example.transit", "Lob", "Linie 302",
                "Sehr pünktlich", "Erika Muster", "erika@example.org", "Busguide-3.1.107", "Android 15");
        // Nothing is posted yet, which shows that sendFeedback only builds the Completable.
        assertEquals(0, posted.size());
        // test() subscribes, and with trampoline schedulers the post runs at once, so the
        // completion can be asserted directly.
        send.test().assertComplete();

        String json = FeedbackRequest.jsonAdapter(new Moshi.Builder().build()).toJson(posted.get(0));
        assertEquals("{\"bundleIdentifier\":\"com.example.transit\",\"category\":\"Lob\",\"topic\":\"Linie 302\","
                + "\"email\":\"erika@example.org\",\"feedback\":\"Sehr pünktlich\",\"name\":\"Erika Muster\","
                + "\"app\":\"Busguide-3.1.107\",\"os\":\"Android 15\"}", json);
    }
}
