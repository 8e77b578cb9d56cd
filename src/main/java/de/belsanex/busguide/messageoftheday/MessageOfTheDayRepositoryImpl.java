/*
 * Fetches the message on demand. Each loadIfNeeded pushes a Unit into a relay, and state turns
 * every push into one API request carrying the stored last-update time. A failed request gives an
 * empty Optional, and a successful one stores the current time for the next request. share puts
 * all subscribers on one upstream subscription. Pushes made while nobody is subscribed are lost,
 * because a PublishRelay keeps nothing.
 */
package de.belsanex.busguide.messageoftheday;

import android.text.TextUtils;

import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.domain.PreferencesRepository;
import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.lib.newticket.utils.DateUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;

import solid.optional.Optional;

public class MessageOfTheDayRepositoryImpl implements MessageOfTheDayRepository {

    private static final String LAST_UPDATE_MESSAGE_OF_THE_DAY = "LAST_UPDATE_MESSAGE_OF_THE_DAY";

    /**
     * Built once in the constructor, so every caller of state gets the same shared stream.
     */
    private Flowable<Optional<MessageOfTheDay>> state;

    /**
     * Trigger source for state; it only reaches subscribers that are present at the moment of the
     * push.
     */
    private PublishRelay<Unit> action = PublishRelay.create();

    /**
     * Pattern for the stored time with a numeric offset; it is formatted with Locale.US so the
     * digits and text stay ASCII.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";


    public MessageOfTheDayRepositoryImpl(MessageOfTheDayApi api, PreferencesRepository preferencesRepository, SchedulerProvider scheduler) {
        // LATEST keeps only the newest waiting trigger when downstream lags. Because flatMap lets
        // fetches overlap, two quick triggers can send the same lastUpdated.
        state = action.toFlowable(BackpressureStrategy.LATEST).flatMap(unit -> {
            // Read per trigger, so each fetch sends the time stored by the last one that arrived.
            // After each answer the current time from DateUtils.germanyTimeZone is stored; a
            // failed fetch keeps the time, so its message is asked for again.
            return Flowable.just(preferencesRepository.getString(LAST_UPDATE_MESSAGE_OF_THE_DAY, ""))
                    .map(lastUpdate -> {
                        HashMap<String, String> params = new HashMap<>();

                        // An empty or absent stored value adds no parameter, so the first fetch
                        // sends an empty query map.
                        if (!TextUtils.isEmpty(lastUpdate)) {
                            params.put("lastUpdated", lastUpdate);
                        }

                        return params;
                    })
                    .flatMap(params -> api.getMessageOfTheDay(params)
                            .map(Optional::of)
                            .doOnNext(any -> preferencesRepository.putString(LAST_UPDATE_MESSAGE_OF_THE_DAY,
                                    DateUtils.germanyTimeZone(DATE_FORMAT, Locale.US).format(DateUtils.now())))
                            .onErrorReturnItem(Optional.empty()))
                    .compose(scheduler.applySchedulers());

        }).share();

    }

    @Override
    public Flowable<Optional<MessageOfTheDay>> state() {
        return state;
    }

    @Override
    public void loadIfNeeded() {
        // Emits nothing by itself; a fetch only starts if something is subscribed to state at this
        // moment.
        action.accept(Unit.INSTANCE);
    }
}
