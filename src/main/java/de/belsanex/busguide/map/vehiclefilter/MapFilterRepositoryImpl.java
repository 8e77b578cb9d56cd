/*
 * Keeps the filter list from the network API and the user's checked keys in the "map_filter"
 * SharedPreferences. getMapFilters caches one shared stream: first the API list, with its keys
 * stored and each filter's checked flag read from MAP_FILTER_SETTING, then every list pushed
 * through the update relay. setFilterChanged flips one key, saves the checked set, raises the
 * changed flag and pushes the new list into that stream. getQuery joins the stored active keys
 * into a comma-separated string, loading the list first when the settings are not yet initialized.
 */
package de.belsanex.busguide.map.vehiclefilter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.belsanex.busguide.core.rx.SchedulerProvider;
import de.belsanex.busguide.utils.RxFlowableUtils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jonathanfinerty.once.Once;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class MapFilterRepositoryImpl implements MapFilterRepository {

    /**
     * The key set last received from the API. checkFilterUpdate compares against it to detect a
     * changed filter list.
     */
    private static final String MAP_FILTER_LOCALE = "MAP_FILTER_LOCALE";

    /**
     * The set of keys the user currently has checked.
     */
    private static final String MAP_FILTER_SETTING = "MAP_FILTER_SETTING";

    /**
     * All filter keys known to this app.
     */
    private static final String MAP_FILTER = "MAP_FILTER";

    /**
     * Once tag marking that the checked set was initialized for this install.
     */
    private static final String MAP_FILTER_UPDATE = "MAP_FILTER_UPDATE";

    private final Context context;
    private final MapFilterApi api;
    private final SharedPreferences sharedPreferences;
    /**
     * One editor is shared by all writes. Each put is followed by commit, which writes
     * synchronously.
     */
    private final SharedPreferences.Editor editor;
    private Observable<List<MapFilter>> observable;
    /**
     * Carries lists produced by setFilterChanged. A PublishRelay keeps no value; replaying the
     * latest list is done by the replay(1) in getMapFilters.
     */
    private PublishRelay<List<MapFilter>> update = PublishRelay.create();
    /**
     * Starts as false. changedObservable replays the latest value to each new subscriber.
     */
    private BehaviorRelay<Boolean> changed = BehaviorRelay.createDefault(false);
    private final SchedulerProvider schedulerProvider;
    private Observable<Boolean> changedObservable;

    public MapFilterRepositoryImpl(Context context, MapFilterApi api, SchedulerProvider schedulerProvider) {
        this.context = context;
        this.api = api;
        sharedPreferences = context.getSharedPreferences("map_filter", Context.MODE_PRIVATE);
        this.schedulerProvider = schedulerProvider;
        editor = sharedPreferences.edit();
        changedObservable = changed.replay(1).autoConnect();
    }

    /**
     * If the API key set differs from the stored one as a set, or no set is stored yet, all three
     * sets are overwritten with the API keys, so every filter becomes checked again. For example,
     * stored {a,b} and API {a,b,c} makes the checked set {a,b,c}, and any earlier unchecks are
     * lost. Stored {a,b} and API {b,a} changes nothing.
     */
    private void checkFilterUpdate(List<String> keys) {
        final HashSet<String> netHash = new HashSet<>(keys);
        if (sharedPreferences.contains(MAP_FILTER_LOCALE)) {
            final HashSet<String> localeHash = new HashSet<>(sharedPreferences.getStringSet(MAP_FILTER_LOCALE, new HashSet<>()));
            if (!localeHash.equals(netHash)) {
                editor.putStringSet(MAP_FILTER_LOCALE, netHash).commit();
                editor.putStringSet(MAP_FILTER_SETTING, netHash).commit();
                editor.putStringSet(MAP_FILTER, netHash).commit();
            }
        } else {
            editor.putStringSet(MAP_FILTER_LOCALE, netHash).commit();
            editor.putStringSet(MAP_FILTER_SETTING, netHash).commit();
            editor.putStringSet(MAP_FILTER, netHash).commit();
        }
    }

    private Set<String> getActiveFilter() {
        return sharedPreferences.getStringSet(MAP_FILTER_SETTING, new HashSet<>());
    }

    private Set<String> getAllFilter() {
        return sharedPreferences.getStringSet(MAP_FILTER, new HashSet<>());
    }

    private boolean isEnable(String key) {
        return getActiveFilter().contains(key);
    }

    /**
     * True when no checked set is stored or the Once tag has not been marked for this install.
     */
    private boolean needInitialization() {
        return !sharedPreferences.contains(MAP_FILTER_SETTING) || !Once.beenDone(Once.THIS_APP_INSTALL, MAP_FILTER_UPDATE);
    }

    @Override
    public Observable<Boolean> filterChanged() {
        // The scheduler transformer is applied again on each call, on top of the same shared
        // stream.
        return changedObservable.compose(schedulerProvider.applySchedulers());
    }

    @Override
    public Observable<List<MapFilter>> getMapFilters() {
        // The stream is built lazily once and then shared. With autoConnect, the API request runs
        // on the first subscription only, and later subscribers get the last list from replay(1).
        if (observable == null) {
            observable = update.startWith(api.getFilter(true)
                    .doOnSuccess(filters -> {
                        // blockingGet here only drains an in-memory list, so it returns at once.
                        final List<String> keys = Flowable.fromIterable(filters)
                                .map(MapFilter::key)
                                .toList()
                                .blockingGet();
                        // On first initialization every key from the API becomes checked.
                        if (needInitialization()) {
                            Once.markDone(MAP_FILTER_UPDATE);
                            editor.putStringSet(MAP_FILTER_SETTING, new HashSet<>(keys)).commit();
                        }
                        editor.putStringSet(MAP_FILTER, new HashSet<>(keys)).commit();
                        // This runs before the mapping step below, so isEnable reads the checked
                        // set after any reset made here.
                        checkFilterUpdate(keys);
                    })
                    .flatMapPublisher(Flowable::fromIterable)
                    .map(mapFilter -> mapFilter
                            .withHasSubFilter(false)
                            .withChecked(isEnable(mapFilter.key()))
                    )
                    .toList()
                    .compose(schedulerProvider.applySchedulers())
                    .toObservable()
            )
                    .replay(1)
                    .autoConnect();
        }
        // Returns the same instance on every call after the first.
        return observable;
    }

    @Override
    public Single<String> getQuery() {
        // If already initialized, the stored checked keys are used with empty strings removed.
        // Otherwise the first filter list is loaded and all its non-null keys are saved as both
        // checked and known.
        return Single.just(!needInitialization())
                .flatMap(filterAvailable -> filterAvailable
                        ? Flowable.fromIterable(sharedPreferences.getStringSet(MAP_FILTER_SETTING, new HashSet<>()))
                        .filter(s -> !TextUtils.isEmpty(s))
                        .toList()
                        : getMapFilters()
                        .firstOrError()
                        .map(mapFilters -> {
                            final List<String> keys = Flowable.fromIterable(mapFilters)
                                    .filter(mapFilter -> mapFilter.key() != null)
                                    .map(MapFilter::key)
                                    .toList()
                                    .blockingGet();
                            editor.putStringSet(MAP_FILTER_SETTING, new HashSet<>(keys)).commit();
                            editor.putStringSet(MAP_FILTER, new HashSet<>(keys)).commit();
                            return keys;
                        }))
                .map(codes -> {
                    // An empty list gives "". Otherwise each key gets a trailing comma and the
                    // last comma is cut off, so [bus, tram] becomes "bus,tram". In the stored-set
                    // branch the order follows the set's iteration order.
                    if (codes.size() == 0) {
                        return "";
                    } else {
                        final StringBuilder builder = new StringBuilder();
                        for (String code : codes) {
                            builder.append(code);
                            builder.append(",");
                        }
                        return builder.substring(0, builder.length() - 1);
                    }
                });
    }

    /**
     * Only the counts are compared. For example, 5 known keys and 3 checked gives true, and 5 and
     * 5 gives false.
     */
    @Override
    public boolean isFilterActive() {
        /*
          true unless all filters are checked
         */
        return getActiveFilter().size() != getAllFilter().size();
    }

    @Override
    public Single<List<MapFilter>> setFilterChanged(String key) {
        // Takes the first list from the shared stream and flips the checked flag of the filter
        // whose key matches. If no key matches, the unchanged list is still saved, flagged and
        // pushed.
        return getMapFilters()
                .firstElement()
                .flatMapPublisher(Flowable::fromIterable)
                .compose(RxFlowableUtils.mapIf(filter -> key.equals(filter.key()), filter -> filter.withChecked(!filter.checked())))
                .toList()
                .doOnSuccess(filters -> {
                    final HashSet<String> filterKeys = new HashSet<>(StreamSupport.stream(filters).filter(value -> {
                        // A null checked flag counts as unchecked, so that filter's key is left
                        // out of the saved set.
                        if (value.checked() == null) {
                            return false;
                        }
                        return value.checked();
                    }).map(MapFilter::key).collect(Collectors.toList()));
                    // Stores only the checked keys, replacing the previous set.
                    editor.putStringSet(MAP_FILTER_SETTING, filterKeys)
                            .commit();
                })
                .doOnSuccess(filters -> {
                    // The changed flag is raised before the new list goes into the update relay,
                    // so the presenter's subscription receives the list after the flag is set.
                    filterChanged(true);
                })
                .doOnSuccess(update);
    }

    @Override
    public void filterChanged(boolean value) {
        // Feeds the BehaviorRelay, whose latest value is replayed to subscribers of
        // filterChanged().
        changed.accept(value);
    }
}
