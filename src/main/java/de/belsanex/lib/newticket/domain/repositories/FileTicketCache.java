/*
 * Keeps the Ticket list as JSON in the file "product.cache" and reads it back as an Observable,
 * using the same pattern as the category file cache.
 */
package de.belsanex.lib.newticket.domain.repositories;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import de.belsanex.lib.newticket.domain.models.Ticket;
import de.belsanex.lib.newticket.utils.IOUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class FileTicketCache implements TicketCache{

    private final Context context;
    private final JsonAdapter<List<Ticket>> ticketsAdapter;

    public FileTicketCache(Context context, Moshi moshi) {
        this.context = context;
        ticketsAdapter = moshi.adapter(Types.newParameterizedType(List.class, Ticket.class));
    }

    @Override
    public Observable<List<Ticket>> getTickets() {
        // The file is read at call time. A null or empty string yields an empty list, and a Moshi
        // parse failure is emitted as an Observable error.
        return Observable.just(IOUtils.readFromFile(context, "product.cache"))
                .flatMap(string -> {
                    if (TextUtils.isEmpty(string)) {
                        return Observable.just(new ArrayList<Ticket>());
                    } else {
                        try {
                            return Observable.just(ticketsAdapter.fromJson(string));
                        } catch (Throwable e) {
                            return Observable.error(e);
                        }
                    }
                });
    }

    @Override
    public void saveCache(List<Ticket> products) {
        // Null is ignored, so the previous file stays in place. Otherwise the list is serialized
        // and written under the same file name that getTickets reads.
        if (products == null) {
            return;
        }
        String json = ticketsAdapter.toJson(products);
        IOUtils.writeToFile(context, "product.cache", json);
    }
}
