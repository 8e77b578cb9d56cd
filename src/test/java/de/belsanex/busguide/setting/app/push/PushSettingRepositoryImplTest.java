/*
 * Runs PushSettingRepositoryImpl with a recording acceptor and real app preferences on trampoline
 * schedulers. Every Flowable therefore finishes on the test thread, and blockingLast returns its
 * final State. The first test toggles the special switch through success, failure and success,
 * checking the stored flag each time. The second test shows that a new token resends the current
 * switches as one combined request.
 */
package de.belsanex.busguide.setting.app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepositoryImpl;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.FilterRepositoryImpl;
import de.belsanex.busguide.map.vehiclefilter.TransportLines;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushSettingRepositoryImplTest {

    /**
     * Trampoline for both scheduler slots keeps all work on the calling thread, so each call has
     * finished when it returns.
     */
    private static final SchedulerProvider SYNC = new SchedulerProvider() {
        @Override
        public <T> SchedulerTransformer<T> applySchedulers() {
            return new SimpleSchedulerTransformer<>(Schedulers.trampoline(), Schedulers.trampoline());
        }
    };

    /** Records what would be sent; fails while failing is set. */
    private static class Acceptor implements PushSettingAcceptor {
        final List<String> sent = new ArrayList<>();
        /**
         * While set, send returns an IOException error and records nothing.
         */
        boolean failing;

        private Completable send(String what) {
            // The failure check comes before recording, so failed sends never appear in sent.
            if (failing) return Completable.error(new java.io.IOException("offline"));
            sent.add(what);
            return Completable.complete();
        }

        @Override public Completable setDisruptionSetting(String token, boolean isActive) { return send("stoerungen " + isActive); }
        @Override public Completable setReportSetting(String token, String lines, boolean isActive) { return send("meldungen " + isActive + " " + lines); }
        @Override public Completable setSetting(String token, String lines, boolean meldungen, boolean stoerungen) { return send("both " + meldungen + " " + stoerungen); }
    }

    @Test
    public void theSpecialSwitchTurnsTheDisruptionPushesOnAndOffAndKeepsItsFlagOnlyWhenTheServerTookIt() {
        Acceptor acceptor = new Acceptor();
        // No filter repository is passed; this test calls only the special switch methods.
        PushSettingRepositoryImpl repository = new PushSettingRepositoryImpl(acceptor, SYNC, new FcmTokenGenerator(), null,
                new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication()));

        // The first toggle turns the stored false into true, and reading back returns true as
        // well.
        assertTrue(repository.setSpecialTrafficInfoPushChanged().blockingLast().data().get());
        assertTrue(repository.isSpecialTrafficInfoPushEnable().blockingLast().data().get());

        acceptor.failing = true;
        // The failing toggle ends in an error state.
        State<Boolean> failed = repository.setSpecialTrafficInfoPushChanged().blockingLast();
        // Its data stays true: the flag was not flipped because the server did not accept the
        // change.
        assertTrue(failed.isError() && failed.data().get());

        acceptor.failing = false;
        // Because the flag remained true, the next successful toggle yields false.
        assertEquals(false, repository.setSpecialTrafficInfoPushChanged().blockingLast().data().get());
        assertEquals(false, repository.isSpecialTrafficInfoPushEnable().blockingLast().data().get());
        // Only the two accepted sends are recorded; the failed one left no trace.
        assertEquals("[stoerungen true, stoerungen false]", acceptor.sent.toString());
    }

    @Test
    public void aNewTokenSendsTheSwitchesAsTheyStand() {
        Acceptor acceptor = new Acceptor();
        PreferencesRepositoryImpl preferences = new PreferencesRepositoryImpl(RuntimeEnvironment.getApplication());
        // The factory supplies TransportLines' own adapter for that type and returns null for
        // every other type, so Moshi falls back to its built-in adapters.
        Moshi moshi = new Moshi.Builder()
                .add((type, annotations, m) -> type.equals(TransportLines.class) ? TransportLines.jsonAdapter(m) : null).build();
        // A real FilterRepositoryImpl over the push filter supplies the report lines for the
        // combined request.
        PushSettingRepositoryImpl repository = new PushSettingRepositoryImpl(acceptor, SYNC, new FcmTokenGenerator(),
                new FilterRepositoryImpl(RuntimeEnvironment.getApplication(), moshi, FilterRepository.PUSH_FILTER, preferences), preferences);

        repository.setSpecialTrafficInfoPushChanged().blockingLast();
        repository.updateToken("first");
        repository.setSpecialTrafficInfoPushChanged().blockingLast();
        repository.updateToken("second");
        // Trace: toggling on sends "stoerungen true". Token "first" sends both flags as they
        // stand, reports false and special true. Toggling off sends "stoerungen false". Token
        // "second" sends "both false false".
        assertEquals("[stoerungen true, both false true, stoerungen false, both false false]", acceptor.sent.toString());
    }
}
