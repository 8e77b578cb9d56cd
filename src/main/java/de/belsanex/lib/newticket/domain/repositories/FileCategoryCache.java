/*
 * Stores the category list as JSON in a file through Moshi and IOUtils, and reads it back as an
 * Observable.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.lib.newticket.domain.models.TicketCategory;
import de.belsanex.lib.newticket.utils.IOUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class FileCategoryCache implements CategoryCache {

    private final Context context;
    private final JsonAdapter<List<TicketCategory>> categoriesAdapter;

    /**
     * The adapter for List<TicketCategory> is built once, so reading and writing share the same
     * JSON form.
     */
    public FileCategoryCache(Context context, Moshi moshi) {
        this.context = context;
        categoriesAdapter = moshi.adapter(Types.newParameterizedType(List.class, TicketCategory.class));
    }

    @Override
    public Observable<List<TicketCategory>> getCategories() {
        Timber.d("Get categories from cache");
        // The file is read when getCategories is called, not when the Observable is subscribed. A
        // null or empty string gives an empty list. Malformed JSON is emitted as an Observable
        // error instead of being thrown to the caller.
        return Observable.just(IOUtils.readFromFile(context, "category.cache"))
                .flatMap(string -> {
                    if (TextUtils.isEmpty(string)) {
                        return Observable.just(new ArrayList<TicketCategory>());
                    } else {
                        try {
                            return Observable.just(categoriesAdapter.fromJson(string));
                        } catch (Throwable e) {
                            return Observable.error(e);
                        }
                    }
                });
    }

    @Override
    public void saveCache(List<TicketCategory> categories) {
        // A null list is ignored and the file is left alone. An empty list is still written as
        // JSON and reads back as an empty list.
        if (categories == null) return;
        Timber.d("Save categories to cache...");
        String json = categoriesAdapter.toJson(categories);
        IOUtils.writeToFile(context, "category.cache", json);
    }
}
