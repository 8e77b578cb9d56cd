/*
 * Keeps three push flags in PreferencesRepository and syncs them to the server through
 * PushSettingAcceptor. The read methods wrap a stored flag in a stream that emits loading and then
 * idle. Each toggle negates the stored value up front, fetches an FCM token on the io scheduler
 * and, for reports, also the active filter titles. It then sends the request and writes the new
 * value only after the send completes. On error it emits the old value instead. updateToken
 * resends all settings for a given token, folding the special info flag into the single stoerungen
 * flag.
 */
package de.belsanex.busguide.setting.app.push;

import android.support.v4.util.Pair;

import de.belsanex.busguide.core.baseclasses.State;
import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.map.vehiclefilter.FilterItem;
import de.belsanex.busguide.map.vehiclefilter.FilterRepository;
import de.belsanex.busguide.map.vehiclefilter.di.PushFilter;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import jonathanfinerty.once.Once;

import timber.log.Timber;

public class PushSettingRepositoryImpl implements PushSettingRepository {
    /**
     * Preference keys for the three flags, shared by the read, toggle and resend methods.
     */
    private static final String TAG_SPECIAL_TRAFFIC_INFO = "TAG_SPECIAL_TRAFFIC_INFO";
    private static final String TAG_TRAFFIC_DISRUPTION = "TAG_TRAFFIC_DISRUPTION";
    private static final String TAG_TRAFFIC_REPORT = "TAG_TRAFFIC_REPORT";

    private final PushSettingAcceptor settingAcceptor;
    private final SchedulerProvider schedulerProvider;
    private final FcmTokenGenerator fcmTokenGenerator;
    private final FilterRepository filterRepository;
    private final PreferencesRepository preferencesRepository;

    public PushSettingRepositoryImpl(PushSettingAcceptor settingAcceptor, SchedulerProvider schedulerProvider,
                                     FcmTokenGenerator fcmTokenGenerator,
                                     @PushFilter FilterRepository filterRepository,
                                     PreferencesRepository preferencesRepository) {
        this.settingAcceptor = settingAcceptor;
        this.schedulerProvider = schedulerProvider;
        this.fcmTokenGenerator = fcmTokenGenerator;
        this.filterRepository = filterRepository;
        this.preferencesRepository = preferencesRepository;
    }

    // Comma-separated titles of the active filter items
    private Single<String> getLines() {
        return filterRepository
                .loadActiveFilter()
                .map(filterItems -> {
                    // A null filter list gives an empty line string rather than an error.
                    if (filterItems != null) {
                        final StringBuilder builder = new StringBuilder();

                        for (FilterItem item : filterItems) {
                            builder.append(item.getTitle()).append(",");
                        }

                        // Drops the trailing comma. For example, titles "1" and "5" build "1,5,"
                        // and return "1,5". An empty list leaves the builder empty and falls
                        // through to "".
                        if (builder.length() > 0) {
                            return builder.subSequence(0, builder.length() - 1).toString();
                        }
                    }

                    return "";
                });
    }

    /**
     * Both fetching and delivering the token happen on the io scheduler, and every token received
     * is logged at debug level.
     */
    private Single<String> getTokenObservable() {
        return fcmTokenGenerator
                .getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess((token) -> Timber.d("deviceToken %s", token));
    }

    @Override
    public Flowable<State<Boolean>> isSpecialTrafficInfoPushEnable() {
        // The preference is read when this method is called, not on subscription, so a later
        // change is not seen by an already returned stream.
        return Single.just(preferencesRepository.getBoolean(TAG_SPECIAL_TRAFFIC_INFO))
                .map(State::idle)
                .onErrorReturn(State::error)
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<State<Boolean>> isTrafficDisruptionPushEnable() {
        return Single.just(preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION))
                .map(State::idle)
                .onErrorReturn(State::error)
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<State<Boolean>> isTrafficReportPushEnable() {
        return Single.just(preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT))
                .map(State::idle)
                .onErrorReturn(State::error)
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }


    @Override
    public Flowable<State<Boolean>> setSpecialTrafficInfoPushChanged() {
        // The target value is fixed when the method is called. For example, with a stored false,
        // isActive is true, and every subscription to the returned stream sends true.
        final boolean isActive = !preferencesRepository.getBoolean(TAG_SPECIAL_TRAFFIC_INFO);

        return getTokenObservable()
                .flatMapCompletable(token -> settingAcceptor.setDisruptionSetting(token, isActive))
                .doOnComplete(() -> {
                    if (isActive) {
                        // Enabling any push type marks the "SHOW_PUSH_DIALOG" tag as done in Once;
                        // disabling leaves the tag untouched.
                        Once.markDone("SHOW_PUSH_DIALOG");
                    }
                    preferencesRepository.putBoolean(TAG_SPECIAL_TRAFFIC_INFO, isActive);
                })
                .toSingleDefault(State.idle(isActive))
                .onErrorReturn(throwable -> State.error(throwable, !isActive))
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<State<Boolean>> setTrafficDisruptionPushChanged() {
        final boolean isActive = !preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION);

        return getTokenObservable()
                .flatMapCompletable(token -> settingAcceptor.setDisruptionSetting(token, isActive))
                .doOnComplete(() -> {
                    if (isActive) {
                        Once.markDone("SHOW_PUSH_DIALOG");
                    }
                    preferencesRepository.putBoolean(TAG_TRAFFIC_DISRUPTION, isActive);
                })
                .toSingleDefault(State.idle(isActive))
                .onErrorReturn(throwable -> State.error(throwable, !isActive))
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<State<Boolean>> setTrafficReportPushChanged() {
        final boolean isActive = !preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT);

        // zip waits for both the token and the line string. If either fails, nothing is sent and
        // the error state is emitted.
        return Single.zip(getTokenObservable(), getLines(), Pair::create)
                .flatMapCompletable(item -> settingAcceptor.setReportSetting(item.first, item.second, isActive))
                .doOnComplete(() -> {
                    if (isActive) {
                        Once.markDone("SHOW_PUSH_DIALOG");
                    }
                    preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, isActive);
                })
                .toSingleDefault(State.idle(isActive))
                .onErrorReturn(throwable -> State.error(throwable, !isActive))
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Flowable<State<Boolean>> updateReportLines() {
        // Does not toggle: it resends the current report flag with the current active filter
        // titles, for example after the filter selection changed.
        final boolean isActive = preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT);

        return Single.zip(getTokenObservable(), getLines(), Pair::create)
                .flatMapCompletable(item -> settingAcceptor.setReportSetting(item.first, item.second, isActive))
                .doOnComplete(() -> preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, isActive))
                .toSingleDefault(State.idle(isActive))
                .onErrorReturn(throwable -> State.error(throwable, isActive))
                .toFlowable()
                .startWith(State.loading())
                .compose(schedulerProvider.applySchedulers());
    }

    // Re-sends the stored push settings together with the new device token
    @Override
    public Disposable updateToken(String deviceToken) {
        final boolean reportEnabled = preferencesRepository.getBoolean(TAG_TRAFFIC_REPORT);
        final boolean disruptionStored = preferencesRepository.getBoolean(TAG_TRAFFIC_DISRUPTION);
        // The server has one stoerungen flag for both push types, so it is sent as true if either
        // is stored as true. For example, disruption false and special true sends true.
        final boolean disruptionEnabled = disruptionStored || preferencesRepository.getBoolean(TAG_SPECIAL_TRAFFIC_INFO);

        // Uses the token passed in instead of fetching one from fcmTokenGenerator.
        return Single.zip(Single.just(deviceToken), getLines(), Pair::create)
                .flatMapCompletable(item -> settingAcceptor.setSetting(item.first, item.second, reportEnabled, disruptionEnabled))
                .doOnComplete(() -> preferencesRepository.putBoolean(TAG_TRAFFIC_REPORT, reportEnabled))
                .doOnComplete(() -> preferencesRepository.putBoolean(TAG_TRAFFIC_DISRUPTION, disruptionStored))
                .subscribe(
                        () -> {
                        },
                        Throwable::printStackTrace
                );
    }
}
