/*
 * Checks the exact JSON each PushSettingAcceptorImpl method sends. A lambda PushApi records every
 * PushRequest and completes at once, and the requests are then serialized with PushRequest's own
 * Moshi adapter. Config supplies fixed tenant and version values, so each request must show token,
 * tenant and appVersion plus only the flags of the method that built it.
 */
package de.belsanex.busguide.setting.app.push;

import static org.junit.Assert.assertEquals;

import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.domain.ConfigRepository;

import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class PushSettingAcceptorImplTest {

    private static class Config implements ConfigRepository {
        @Override public boolean alreadySet() { return true; }
        @Override public void useEvagVersion(boolean set) { }
        @Override public String bundleIdentifier() { return "app.example"; }
        @Override public String tenant() { return "city"; }
        @Override public String appVersion() { return "5.2"; }
    }

    @Test
    public void eachSettingSendsOnlyItsOwnFlagsBesideTokenTenantAndVersion() {
        List<PushRequest> sent = new ArrayList<>();
        // PushApi is implemented as a lambda, so it has a single abstract method; completing
        // immediately lets each returned Completable finish synchronously.
        PushApi api = request -> {
            sent.add(request);
            return Completable.complete();
        };
        PushSettingAcceptorImpl acceptor = new PushSettingAcceptorImpl(api, new Config());
        Moshi moshi = new Moshi.Builder().build();

        acceptor.setDisruptionSetting("tok", true).test().assertComplete();
        acceptor.setReportSetting("tok", "4,12", false).test().assertComplete();
        // An empty lines string is still sent, appearing as "" rather than being left out.
        acceptor.setSetting("tok", "", true, false).test().assertComplete();

        // The disruption call leaves the report fields unset, and they are absent from the JSON.
        assertEquals("{\"androidToken\":\"tok\",\"tenant\":\"city\",\"appVersion\":\"5.2\",\"stoerungenActive\":true}",
                PushRequest.jsonAdapter(moshi).toJson(sent.get(0)));
        // The report call puts meldungenLines after meldungenActive, and the disruption flag is
        // absent.
        assertEquals("{\"androidToken\":\"tok\",\"tenant\":\"city\",\"appVersion\":\"5.2\",\"meldungenActive\":false,\"meldungenLines\":\"4,12\"}",
                PushRequest.jsonAdapter(moshi).toJson(sent.get(1)));
        assertEquals("{\"androidToken\":\"tok\",\"tenant\":\"city\",\"appVersion\":\"5.2\",\"meldungenActive\":true,\"stoerungenActive\":false,\"meldungenLines\":\"\"}",
                PushRequest.jsonAdapter(moshi).toJson(sent.get(2)));
    }
}
