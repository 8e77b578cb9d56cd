/*
 * Runs MessageOfTheDayRepositoryImpl against the stub server over real HTTP. Moshi, OkHttp and
 * Retrofit are built the same way as the app's DomainModule builds them. The repository uses real
 * preferences and the SYNC scheduler, and a TestSubscriber records every state emission. Three
 * `loadIfNeeded` calls are checked in turn: the shipped message, an empty result, and a newly
 * published message, along with the lastUpdated parameter sent on later fetches.
 */
package de.belsanex.busguide.messageoftheday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.livevehicles.LiveVehicleTypeAdapter;
import de.belsanex.busguide.trafficinfo.report.heag.HeagDateAdapter;
import de.belsanex.busguide.utils.MoshiAdapterFactory;
import de.belsanex.busguide.utils.SolidListAdapterFactory;
import de.belsanex.lib.newticket.utils.DateAdapter;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.NullOnEmptyConverterFactory;
import de.belsanex.lib.newticket.utils.UnixTimeAdapter;
import de.belsanex.lib.newticket.utils.UnixTimeStringAdapter;

import app.error.ErrorInterceptor;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.TestSubscriber;

import java.util.Date;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

import solid.optional.Optional;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MessageOfTheDayServerTest {

    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    @Test
    public void aMessageArrivesOnceAndANewOneArrivesAgain() {
        // Resetting the data restores the shipped "motd" entry, which the first fetch returns.
        StubServer.start();
        StubServer.resetData();
        // Moshi, client and Retrofit as DomainModule builds them (less its certificate-transparency interceptor).
        Moshi moshi = new Moshi.Builder().add(MoshiAdapterFactory.create()).add(new DateAdapter())
                .add(new LiveVehicleTypeAdapter()).add(new SolidListAdapterFactory()).add(new UnixTimeStringAdapter())
                .add(new UnixTimeAdapter()).add(new HeagDateAdapter()).build();
        // The hostname check delegates to the platform default verifier, and ErrorInterceptor uses
        // the same Moshi as the converter.
        OkHttpClient client = new OkHttpClient.Builder()
                .hostnameVerifier((hostname, session) -> HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session))
                .addInterceptor(new ErrorInterceptor(moshi)).build();
        // Retrofit tries converter factories in the order they are added, so
        // NullOnEmptyConverterFactory gets each response before Moshi does.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://routing.api.example/v4/").client(client)
                .addConverterFactory(new NullOnEmptyConverterFactory()).addConverterFactory(MoshiConverterFactory.create(moshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        MessageOfTheDayRepositoryImpl repository = new MessageOfTheDayRepositoryImpl(
                new MessageOfTheDayDomainModule().provideMessageOfTheDayApi(retrofit),
                new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()), SYNC);
        // The subscription starts before any load, so the values list records emissions 0, 1 and 2
        // in order.
        TestSubscriber<Optional<MessageOfTheDay>> state = repository.state().test();

        repository.loadIfNeeded();
        // This second fetch sends the time of the first fetch, and the unchanged message is not
        // newer than that time.
        repository.loadIfNeeded();
        // A new message, published after the last fetch, whose time the next one sends.
        StubServer.setData("motd", "{\"id\":\"new\",\"published\":\""
                + DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(System.currentTimeMillis() + 1000))
                + "\",\"url\":\"https://www.transit-operator.example/motd/new.html\"}");
        // The new entry is published one second in the future, so it is later than the time this
        // third fetch sends. The timestamp is formatted in German time with Locale.US digits.
        repository.loadIfNeeded();

        // The shipped message, then nothing new for a fetch that sends the time of the first, then the new one.
        assertEquals("https://www.transit-operator.example/motd/timetable-change-2024-03.html", state.values().get(0).get().url());
        // Emission 1 is an empty Optional, because the second fetch found nothing new.
        assertFalse(state.values().get(1).isPresent());
        assertEquals("https://www.transit-operator.example/motd/new.html", state.values().get(2).get().url());
        // Request 1, the second fetch, carries the lastUpdated parameter.
        assertTrue(StubServer.requests().get(1).contains("?lastUpdated="));
    }
}
