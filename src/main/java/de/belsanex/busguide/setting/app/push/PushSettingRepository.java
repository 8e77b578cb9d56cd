/*
 * Reads and toggles three push flags as streams of State<Boolean>. Each stream carries a loading
 * state followed by an idle or error state with a value. updateReportLines resends the report
 * lines, and updateToken starts its own send and returns the Disposable.
 */
package de.belsanex.busguide.setting.app.push;

import de.belsanex.busguide.core.baseclasses.State;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

public interface PushSettingRepository {
    Flowable<State<Boolean>> isSpecialTrafficInfoPushEnable();

    Flowable<State<Boolean>> isTrafficDisruptionPushEnable();

    Flowable<State<Boolean>> isTrafficReportPushEnable();

    Flowable<State<Boolean>> setSpecialTrafficInfoPushChanged();

    Flowable<State<Boolean>> setTrafficDisruptionPushChanged();

    Flowable<State<Boolean>> setTrafficReportPushChanged();

    Flowable<State<Boolean>> updateReportLines();

    /**
     * The implementation subscribes immediately; the caller only receives the handle, for
     * disposing.
     */
    Disposable updateToken(String deviceToken);
}
