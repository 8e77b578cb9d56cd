package de.belsanex.busguide.map.vehiclefilter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.util.List;

/**
 * One group of the bundled line list: its title, the transport type (as the partial-route type
 * number) and the line names.
 */
public abstract class TransportLines {

    public abstract String title();

    public abstract int type();

    public abstract List<String> objects();

    public static JsonAdapter<TransportLines> jsonAdapter(Moshi moshi) {
        return new AutoValue_TransportLines.MoshiJsonAdapter(moshi);
    }
}
