/*
 * Builds a PushRequest for a device token and sends it through PushApi as a Completable. Each
 * public method starts from createPushRequest, which fills in the token plus the tenant and app
 * version from ConfigRepository. The method then sets its own flags and line list, builds the
 * request and hands it to api::send. The request is built when the method is called, because
 * Single.just takes an already built value. The send itself only happens when the returned
 * Completable is subscribed.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.domain.ConfigRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

public class PushSettingAcceptorImpl implements PushSettingAcceptor {
    private final PushApi api;
    private final ConfigRepository configRepository;

    public PushSettingAcceptorImpl(PushApi api, ConfigRepository configRepository) {
        this.api = api;
        this.configRepository = configRepository;
    }

    /**
     * Returns the builder unbuilt so each caller can add its own fields. Tenant and app version
     * are read from configRepository on every call, so a changed config shows up in the next
     * request.
     */
    private PushRequest.Builder createPushRequest(String token) {
        return PushRequest
                .builder()
                .androidToken(token)
                .tenant(configRepository.tenant())
                .appVersion(configRepository.appVersion());
    }

    @Override
    public Completable setDisruptionSetting(String token, boolean isActive) {
        // Only stoerungenActive is set here; this method never sets the meldungen fields.
        return Single
                .just(createPushRequest(token).stoerungenActive(isActive).build())
                .flatMapCompletable(api::send);
    }

    @Override
    public Completable setReportSetting(String token, String lines, boolean isActive) {
        // Sets the report flag and the comma-separated line list together, so enabling reports
        // always sends the current lines along.
        return Single.just(
                createPushRequest(token)
                        .meldungenActive(isActive)
                        .meldungenLines(lines)
                        .build())
                .flatMapCompletable(api::send);
    }

    @Override
    public Completable setSetting(final String token, final String lines, final boolean meldungenActive,
                                  boolean stoerungenActive) {
        // Sets both flags and the line list in one request. PushSettingRepositoryImpl.updateToken
        // uses it to resend the full state for a new token.
        return Single.just(
                createPushRequest(token)
                        .stoerungenActive(stoerungenActive)
                        .meldungenActive(meldungenActive)
                        .meldungenLines(lines)
                        .build())
                .flatMapCompletable(api::send);
    }
}
