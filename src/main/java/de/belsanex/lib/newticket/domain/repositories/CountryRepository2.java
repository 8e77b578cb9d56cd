/*
 * Loads the country list from a bundled JSON asset, parses it with Moshi and caches the parsed
 * list, then derives two views from it: the country whose dialling code prefixes a phone number,
 * and the countries grouped by first letter. Data flows readAsset → readStream (UTF-8 decoding) →
 * parseCountries inside getCountries. getCountry and getCountryGroup both start from getCountries,
 * so they share one cache and one asset read. A failed load clears the cache, so the next
 * subscriber reads the asset again.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.lib.newticket.domain.models.Country;
import de.belsanex.lib.newticket.utils.rxcache.ObservableSingleCache;

import app.schedulers.SchedulerTransformer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

import solid.optional.Optional;

import solid.collections.SolidList;

public class CountryRepository2 implements CountryRepository {

    private Context context;
    private Moshi moshi;
    private SchedulerTransformer schedulers;
    /**
     * Holds the parsed list after the first successful load and replays it to later subscribers;
     * the error path in getCountries empties it.
     */
    private ObservableSingleCache<List<Country.Item>> countryCache = ObservableSingleCache.create();

    public CountryRepository2(Context context, Moshi moshi, SchedulerTransformer schedulers) {
        this.context = context;
        this.moshi = moshi;
        this.schedulers = schedulers;
    }

    public Observable<List<Country.Item>> getCountries() {
        return readAsset("countries.json")
                .map(Optional::get)
                .map(this::parseCountries)
                .toObservable()
                .compose(schedulers.applySchedulers())
                .compose(countryCache.cache())
                .doOnError(__ -> countryCache.clearCache());
    }

    @Override
    public Observable<Country.Item> getCountry(String phoneNumber) {
        return getCountries()
                .flatMap(Observable::from)
                .filter(item -> phoneNumber != null && phoneNumber.length() > 3)
                .filter(item -> {
                    // Compares the item's code with the first one, two and three characters of the
                    // number. For example, "+4917..." gives "+", "+4" and "+49", so an item with
                    // code "+49" matches on the third test. Every item's custom1 must be non-null.
                    String code = item.custom1();
                    return code.contentEquals(phoneNumber.subSequence(0, 1)) ||
                            code.contentEquals(phoneNumber.subSequence(0, 2)) ||
                            code.contentEquals(phoneNumber.subSequence(0, 3));
                })
                .switchIfEmpty(Observable.just(Country.Item.create("+49", "Germany")))
                .first()
                .compose(schedulers.applySchedulers());
    }

    @Override
    public Observable<List<Country.Group>> getCountryGroup() {
        return getCountries()
                .flatMap(Observable::from)
                .groupBy(item -> item.name().charAt(0))
                .flatMap(group -> group.toList().map(i -> Country.Group.create(group.getKey().toString(), new SolidList<>(i))))
                .toList();
    }

    private Single<Optional<String>> readAsset(String asset) {
        // fromCallable defers the read until subscription; an IOException on open or read gives an
        // empty Optional instead of an error.
        return Single.fromCallable(() -> {
            Optional<String> data;
            try (InputStream inputStream = context.getAssets().open(asset)) {
                data = Optional.of(readStream(inputStream));
            } catch (IOException ignore) {
                data = Optional.empty();
            }
            return data;
        });
    }

    /**
     * If Moshi throws an IOException, the exception is printed and the empty list created above is
     * returned.
     */
    private List<Country.Item> parseCountries(String jsonString) {
        JsonAdapter jsonAdapter = moshi.adapter(Types.newParameterizedType(List.class, Country.Item.class));
        List<Country.Item> countries = new ArrayList<>();
        try {
            countries = (List<Country.Item>) jsonAdapter.fromJson(jsonString);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return countries;
    }

    /**
     * Collects every byte first and decodes once at the end, so a multibyte UTF-8 character is
     * never split between reads.
     */
    private String readStream(InputStream is) throws IOException {
        BufferedInputStream bis = new BufferedInputStream(is);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        for (int result = bis.read(); result != -1; result = bis.read()) {
            buf.write((byte) result);
        }
        return buf.toString("UTF-8");
    }
}
