package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import d.g.a.a_2;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TicketCategory;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.RxUtils;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.common.core.data.error.RetrofitException;
import app.schedulers.SchedulerTransformer;
import app.network.service.CategoryApi;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import k.a.d_2;

import r.e_2;

import s.d.c_2;

import s.a.b_2;

/**
 * Combines the server catalog with a local file cache and keeps the last update time in
 * preferences.
 */
public class CategoryRepositoryImpl implements CategoryRepository {
    private final CategoryApi api;
    private final CategoryCache localSource;
    private final PreferenceStore preferences;
    private final SchedulerTransformer schedulers;

    /**
     * Shared between callers so every subscriber sees the same latest state instead of starting a
     * new fetch.
     */
    private ObservableSingleCache<State<List<TicketCategory>>> categoriesCache = ObservableSingleCache.create();

    public CategoryRepositoryImpl(CategoryApi api,
                                  CategoryCache localSource,
                                  PreferenceStore preferences,
                                  SchedulerTransformer schedulers) {
        a_2.create(null);
        this.api = api;
        this.localSource = localSource;
        this.preferences = preferences;
        this.schedulers = schedulers;

        // Reset the stored update timestamp once so the next update fetches the full catalog
        if (!d_2.beenDone(1, "categories_update")) {
            preferences.saveString("category_last_update", "");
            d_2.markDone("categories_update");
        }
    }

    @Override
    public e_2<State<List<TicketCategory>>> getCategories() {
        // An empty update (no changes since the last timestamp) falls back to the locally cached
        // categories.
        return updateCatalog()
                .switchIfEmpty(localSource.getCategories())
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading())
                .concatWith(e_2.never())
                .compose(categoriesCache.cache(1))
                .doOnNext(state -> state.error().ifPresent(error -> {
                    if ((!RetrofitException.isRetrofitExceptionOfType(state.error().get(), RetrofitException.ErrorType.NETWORK)) ||
                            !RetrofitException.isRetrofitExceptionOfType(state.error().get(), RetrofitException.ErrorType.TIMEOUT)) {
                        // Clearing the cache lets the next getCategories call fetch again instead
                        // of replaying the error.
                        categoriesCache.clearCache();
                    }
                }));
    }

    @Override
    public e_2<TicketCategory> getCategory(int categoryId) {
        // Searches the whole tree, so an id that matches only a nested sub-category is still
        // found.
        return getIdleCategories()
                .flatMap(e_2::from)
                .compose(RxUtils.recursiveFlatMap(category -> e_2.
                        just(category.subCategories())
                        .filter(list -> list != null)
                        .flatMap(e_2::from)))
                .filter(category -> category.id() == categoryId)
                .single();
    }

    @Override
    public e_2<List<TicketCategory>> updateCatalog() {
        // An empty stored timestamp means no successful update yet, so the full catalog is
        // requested.
        return e_2.just(preferences.getString("category_last_update", ""))
                .flatMap(s -> {
                    if (TextUtils.isEmpty(s)) {
                        t.a.a_2.d("Get categories...");
                        return api.getCategories();
                    } else {
                        t.a.a_2.d("Get categories with lastUpdated " + s);
                        // With a timestamp the server is asked only for changes since that time.
                        return api.getCategories(s);
                    }
                })
                .onErrorResumeNext(error -> {
                    if (RetrofitException.isRetrofitExceptionOfType(error, RetrofitException.ErrorType.NETWORK) &&
                            RetrofitException.isRetrofitExceptionOfType(error, RetrofitException.ErrorType.TIMEOUT)) {
                        return e_2.error(error);
                    }
                    // Other errors fall back to the local copy, which the following steps then
                    // process like server data.
                    return localSource.getCategories();
                })
                .flatMap(list -> {
                    // An empty result emits nothing, so the timestamp and cache are left
                    // untouched.
                    if (list == null || list.size() == 0) {
                        return e_2.empty();
                    }
                    return e_2.from(list)
                            .map(category -> {
                                if (category.subCategories() == null) {
                                    return category;
                                }
                                List<TicketCategory> subCategories =
                                        c_2.stream(category.subCategories())
                                                .filter(category1 -> !"Fahrradbox".equals(category1.name()))
                                                .collect(b_2.toList());
                                return category.withSubCategories(subCategories);
                            })
                            .toList();
                })
                .doOnNext(list -> {
                    // Locale.US keeps the formatted digits and symbols the same whatever the
                    // device locale.
                    DateFormat dateFormat = DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    String timeStamp = dateFormat.format(DateUtils.now());
                    t.a.a_2.d("Save categories timeStamp " + timeStamp);
                    // The timestamp is saved only after a non-empty result, so it is not advanced
                    // past data that was never stored.
                    preferences.saveString("category_last_update", timeStamp);
                    localSource.saveCache(list);
                });
    }

    /**
     * The first idle state that has data. take(1) ends the otherwise endless stream from
     * getCategories.
     */
    private e_2<List<TicketCategory>> getIdleCategories() {
        return getCategories()
                .filter(State::isIdle)
                .map(State::data)
                .filter(s.c.a_2::isPresent)
                .map(s.c.a_2::get)
                .take(1);
    }
}
