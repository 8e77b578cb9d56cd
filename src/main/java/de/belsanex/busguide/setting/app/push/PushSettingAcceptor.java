package de.belsanex.busguide.setting.app.push;

import io.reactivex.Completable;

/**
 * Sends push settings of this device to the server; each call sends one request.
 */
public interface PushSettingAcceptor {

    Completable setDisruptionSetting(String token, boolean isActive);

    /**
     * lines: the comma-separated line titles the reports are limited to.
     */
    Completable setReportSetting(String token, String lines, boolean isActive);

    Completable setSetting(String token, String lines, boolean meldungenActive, boolean stoerungenActive);
}
