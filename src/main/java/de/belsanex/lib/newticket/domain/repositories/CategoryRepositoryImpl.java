/*
 * Serves the ticket category catalog from the API, falls back to a local cache, and wraps the
 * result in loading, idle or error states. updateCatalog chooses between a full and an incremental
 * fetch using a timestamp kept in preferences, removes some subcategories, and stores both the
 * list and a new timestamp. getCategories builds the state stream on top of updateCatalog.
 * getCategory searches the first idle list of that stream, nested subcategories included, for one
 * id.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.text.TextUtils;

import de.belsanex.lib.newticket.domain.models.State;
import de.belsanex.lib.newticket.domain.models.TicketCategory;
import de.belsanex.lib.newticket.utils.DateUtils;
import de.belsanex.lib.newticket.utils.RxUtils;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.error.RetrofitException2;
import app.schedulers.SchedulerTransformer;
import app.network.service.CategoryApi;

import java.text.DateFormat;
import java.util.List;
import java.util.Locale;

import jonathanfinerty.once.Once;

import rx.Observable;

import solid.stream.Stream;

import solid.collectors.ToList;

public class CategoryRepositoryImpl implements CategoryRepository {
    private final CategoryApi api;
    private final CategoryCache localSource;
    private final AppPreferences preferences;
    private final SchedulerTransformer schedulers;

    /**
     * getCategories routes its state stream through this holder, and clears it when an error state
     * passes the check there.
     */
    private ObservableSingleCache<State<List<TicketCategory>>> categoriesCache = ObservableSingleCache.create();

    public CategoryRepositoryImpl(CategoryApi api,
                                  CategoryCache localSource,
                                  AppPreferences preferences,
                                  SchedulerTransformer schedulers) {
        this.api = api;
        this.localSource = localSource;
        this.preferences = preferences;
        this.schedulers = schedulers;

        // Reset the stored update timestamp once so the next update fetches the full catalog
        if (!Once.beenDone(1, "categories_update")) {
            // An empty value makes updateCatalog call the API without a lastUpdated argument.
            preferences.saveString("category_last_update", "");
            Once.markDone("categories_update");
        }
    }

    @Override
    public Observable<State<List<TicketCategory>>> getCategories() {
        // Emits a loading state first, then one idle state. The idle state holds either the
        // updateCatalog result or, when that completes empty (null or empty list), the cached
        // categories. Any error becomes an error state. Observable.never keeps the stream from
        // completing afterwards, which is why getIdleCategories needs take(1).
        return updateCatalog()
                .switchIfEmpty(localSource.getCategories())
                .map(State::idle)
                .onErrorReturn(State::error)
                .compose(schedulers.applySchedulers())
                .startWith(State.loading())
                .concatWith(Observable.never())
                .compose(categoriesCache.cache(1))
                .doOnNext(state -> state.error().ifPresent(error -> {
                    if ((!RetrofitException2.isRetrofitExceptionOfType(state.error().get(), RetrofitException2.ErrorType.NETWORK)) ||
                            !RetrofitException2.isRetrofitExceptionOfType(state.error().get(), RetrofitException2.ErrorType.TIMEOUT)) {
                        categoriesCache.clearCache();
                    }
                }));
    }

    @Override
    public Observable<TicketCategory> getCategory(int categoryId) {
        // Walks the top-level categories and, through the recursive function, their subCategories,
        // skipping null subcategory lists. single() errors when no category has the id, or when
        // more than one does.
        return getIdleCategories()
                .flatMap(Observable::from)
                .compose(RxUtils.recursiveFlatMap(category -> Observable.
                        just(category.subCategories())
                        .filter(list -> list != null)
                        .flatMap(Observable::from)))
                .filter(category -> category.id() == categoryId)
                .single();
    }

    @Override
    public Observable<List<TicketCategory>> updateCatalog() {
        return Observable.just(preferences.getString("category_last_update", ""))
                .flatMap(s -> {
                    // An empty stored timestamp selects the full request, and any other value is
                    // passed to api.getCategories(s).
                    if (TextUtils.isEmpty(s)) {
                        timber.log.Timber.d("Get categories...");
                        return api.getCategories();
                    } else {
                        timber.log.Timber.d("Get categories with lastUpdated " + s);
                        return api.getCategories(s);
                    }
                })
                .onErrorResumeNext(error -> {
                    // Network and timeout errors are passed on unchanged, and every other error is
                    // replaced by the locally cached categories.
                    if (RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.NETWORK) ||
                            RetrofitException2.isRetrofitExceptionOfType(error, RetrofitException2.ErrorType.TIMEOUT)) {
                        return Observable.error(error);
                    }
                    return localSource.getCategories();
                })
                .flatMap(list -> {
                    // Returning empty here skips the doOnNext below, so a null or empty list
                    // touches neither the cache nor the timestamp.
                    if (list == null || list.size() == 0) {
                        return Observable.empty();
                    }
                    return Observable.from(list)
                            .map(category -> {
                                // Categories without a subcategory list pass through unchanged.
                                // Otherwise subcategories named Fahrradbox are removed and the
                                // category is rebuilt with withSubCategories.
                                if (category.subCategories() == null) {
                                    return category;
                                }
                                List<TicketCategory> subCategories =
                                        Stream.stream(category.subCategories())
                                                .filter(subCategory -> !"Fahrradbox".equals(subCategory.name()))
                                                .collect(ToList.toList());
                                return category.withSubCategories(subCategories);
                            })
                            .toList();
                })
                .doOnNext(list -> {
                    // Runs for lists from the API and also for lists read back from localSource
                    // after a non-network error. Both are written to the cache, and both advance
                    // the stored timestamp.
                    DateFormat dateFormat = DateUtils.germanyTimeZone("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
                    String timeStamp = dateFormat.format(DateUtils.now());
                    timber.log.Timber.d("Save categories timeStamp " + timeStamp);
                    localSource.saveCache(list);
                    preferences.saveString("category_last_update", timeStamp);
                });
    }

    private Observable<List<TicketCategory>> getIdleCategories() {
        // Takes the first idle state that carries data. take(1) makes this complete, which
        // single() in getCategory needs, since getCategories itself never completes.
        return getCategories()
                .filter(State::isIdle)
                .map(State::data)
                .filter(solid.optional.Optional::isPresent)
                .map(solid.optional.Optional::get)
                .take(1);
    }
}
