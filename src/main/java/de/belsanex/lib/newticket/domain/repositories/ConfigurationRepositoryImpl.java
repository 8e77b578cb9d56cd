/*
 * Keeps the app configuration as a stream of loading, idle or error states in a behavior relay,
 * fed by a request started in the constructor. The first state is a loading state built from
 * values cached in preferences. Each idle state that carries data is written back to those keys. A
 * scan then carries earlier data into states whose data is empty, so subscribers keep the last
 * known configuration.
 */
package de.belsanex.lib.newticket.domain.repositories;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.belsanex.lib.newticket.domain.models.Configuration;
import de.belsanex.lib.newticket.domain.models.State;

import app.schedulers.SchedulerTransformer;
import app.network.service.ConfigurationApi;

import rx.Observable;

import solid.optional.Optional;

import timber.log.Timber;

public class ConfigurationRepositoryImpl implements ConfigurationState {

    private BehaviorRelay<State<Configuration>> configurationRelay;
    private AppPreferences preferences;

    public ConfigurationRepositoryImpl(ConfigurationApi configurationApi, AppPreferences preferences, SchedulerTransformer schedulers) {
        configurationRelay = BehaviorRelay.create();
        this.preferences = preferences;
        // startWith comes after compose, so the cached loading state is emitted on the
        // constructor's thread at subscribe time, before the request answers. Example:
        // loading(cached) followed by an error state with empty data makes configuration.or(...)
        // pick the cached configuration.
        configurationApi.getConfig()
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.<Configuration>loading(Configuration.create(
                        preferences.getInt("MIN_AGE", 18),
                        preferences.getInt("GLOBAL_MAX_VALUE", 300),
                        preferences.getInt("MNO_MAX_VALUE", 50),
                        preferences.getBoolean("SHOW_TICKET_ANIMATION", false),
                        preferences.getString("ACTIVE_PAYMENTS", ""))))
                .doOnNext(state -> {
                    // The keys and defaults here must match those read in startWith and in
                    // getPayments.
                    if (state.isIdle() && state.data().isPresent()) {
                        Configuration configuration = state.data().get();
                        preferences.saveBoolean("SHOW_TICKET_ANIMATION", configuration.showTicketAnimation());
                        preferences.saveString("ACTIVE_PAYMENTS", configuration.payments());
                        preferences.saveInt("MIN_AGE", configuration.minAge());
                        preferences.saveInt("GLOBAL_MAX_VALUE", configuration.globalMaxValue());
                        preferences.saveInt("MNO_MAX_VALUE", configuration.mnoMaxValue());
                    }
                })
                .scan((configurationState, configurationState2) -> configurationState2.mapData(configuration -> Optional.of(configuration.or(configurationState.data().orNull()))))
                .subscribe(configurationRelay);
    }

    @Override
    public Observable<State<Configuration>> getConfiguration() {
        return configurationRelay.doOnNext(value -> {
            Timber.d("value " + value);
        });
    }

    /**
     * Reads preferences, not the relay, so it returns the last saved value, or the default before
     * any response has been saved.
     */
    @Override
    public String getPayments() {
        return preferences.getString("ACTIVE_PAYMENTS", "");
    }
}
