/*
 * Holds the concrete LiveVehicleUpdates value, a timestamp, a duration, a vehicle list and a
 * continuous flag, with a Moshi adapter that reads and writes it. The adapter fetches one
 * sub-adapter per key from Moshi and reuses it for every object. Reading fills locals key by key
 * and passes them to the constructor once the object closes. Writing emits all four keys in NAMES
 * order.
 */
package de.belsanex.busguide.map.livevehicles;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

import solid.collections.SolidList;

final class AutoValue_LiveVehicleUpdates extends $AutoValue_LiveVehicleUpdates {
  AutoValue_LiveVehicleUpdates(
      Date timestamp,
      long duration,
      SolidList<LiveVehicleUpdates.Vehicle> vehicles,
      boolean continuous) {
    super(timestamp, duration, vehicles, continuous);
  }

  /**
   * Reads and writes LiveVehicleUpdates as a JSON object keyed by the accessor names. duration and
   * continuous are set by the app, so a response without them reads as 0 and false.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<LiveVehicleUpdates> {
    /**
     * A name's index here is its case number in fromJson: timestamp 0, duration 1, vehicles 2,
     * continuous 3.
     */
    private static final String[] NAMES = {"timestamp", "duration", "vehicles", "continuous"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Date> timestampAdapter;
    private final JsonAdapter<Long> durationAdapter;
    private final JsonAdapter<SolidList<LiveVehicleUpdates.Vehicle>> vehiclesAdapter;
    private final JsonAdapter<Boolean> continuousAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.timestampAdapter = adapter(moshi, Date.class);
      this.durationAdapter = adapter(moshi, long.class);
      // Requesting SolidList<Vehicle> as one parameterized type keeps the element type, so Moshi
      // looks up an adapter for a list of vehicles rather than for a raw SolidList.
      this.vehiclesAdapter = adapter(moshi, Types.newParameterizedType(SolidList.class, LiveVehicleUpdates.Vehicle.class));
      this.continuousAdapter = adapter(moshi, boolean.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public LiveVehicleUpdates fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // timestamp and vehicles stay null when their keys are missing.
      Date timestamp = null;
      long duration = 0L;
      SolidList<LiveVehicleUpdates.Vehicle> vehicles = null;
      boolean continuous = false;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            timestamp = this.timestampAdapter.fromJson(reader);
            break;
          case 1:
            duration = this.durationAdapter.fromJson(reader);
            break;
          case 2:
            vehicles = this.vehiclesAdapter.fromJson(reader);
            break;
          case 3:
            continuous = this.continuousAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      return new AutoValue_LiveVehicleUpdates(timestamp, duration, vehicles, continuous);
    }

    @Override
    public void toJson(JsonWriter writer, LiveVehicleUpdates object) throws IOException {
      writer.beginObject();
      writer.name("timestamp");
      // How the Date appears in JSON is up to the Date adapter this Moshi instance supplies.
      this.timestampAdapter.toJson(writer, object.timestamp());
      writer.name("duration");
      // duration and continuous are written out as well, so a write followed by a read keeps the
      // values the app set.
      this.durationAdapter.toJson(writer, object.duration());
      writer.name("vehicles");
      this.vehiclesAdapter.toJson(writer, object.vehicles());
      writer.name("continuous");
      this.continuousAdapter.toJson(writer, object.continuous());
      writer.endObject();
    }
  }
}
