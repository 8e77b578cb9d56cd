/*
 * Holds the concrete Vehicle value of the live updates, an id, a line, a last stop, a transport
 * type and an encoded path, with its Moshi adapter. Reading loops over one JSON object's keys,
 * routes each known key to its field adapter, skips the rest, then builds the vehicle. Writing
 * emits all five keys in a fixed order. Both paths use the same key for the type, so a written
 * vehicle reads back the same.
 */
package de.belsanex.busguide.map.livevehicles;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import de.belsanex.busguide.core.models.TransportType;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_LiveVehicleUpdates_Vehicle extends $AutoValue_LiveVehicleUpdates_Vehicle {
  AutoValue_LiveVehicleUpdates_Vehicle(
      int vehicleId,
      String line,
      String lastStop,
      TransportType type,
      String encodedPath) {
    super(vehicleId, line, lastStop, type, encodedPath);
  }

  /**
   * Reads and writes a Vehicle. The type comes from the JSON key category through the
   * LiveVehicleType qualified adapter.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<LiveVehicleUpdates.Vehicle> {
    /**
     * Index 3 is category and feeds the type field; these positions must stay in step with the
     * case numbers in fromJson.
     */
    private static final String[] NAMES = {"vehicleId", "line", "lastStop", "category", "encodedPath"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> vehicleIdAdapter;
    private final JsonAdapter<String> lineAdapter;
    private final JsonAdapter<String> lastStopAdapter;
    private final JsonAdapter<TransportType> typeAdapter;
    private final JsonAdapter<String> encodedPathAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.vehicleIdAdapter = adapter(moshi, int.class);
      this.lineAdapter = adapter(moshi, String.class);
      this.lastStopAdapter = adapter(moshi, String.class);
      // The second argument is a qualifier annotation, so Moshi returns the adapter registered for
      // TransportType with that qualifier rather than an unqualified one.
      this.typeAdapter = moshi.adapter(TransportType.class, LiveVehicleTypeAdapter.LiveVehicleType.class);
      this.encodedPathAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public LiveVehicleUpdates.Vehicle fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // vehicleId falls back to 0 when its key is missing, and the strings and the type fall back
      // to null.
      int vehicleId = 0;
      String line = null;
      String lastStop = null;
      TransportType type = null;
      String encodedPath = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            vehicleId = this.vehicleIdAdapter.fromJson(reader);
            break;
          case 1:
            line = this.lineAdapter.fromJson(reader);
            break;
          case 2:
            lastStop = this.lastStopAdapter.fromJson(reader);
            break;
          case 3:
            type = this.typeAdapter.fromJson(reader);
            break;
          case 4:
            encodedPath = this.encodedPathAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A repeated key keeps the last value read, since each case simply overwrites its local.
      return new AutoValue_LiveVehicleUpdates_Vehicle(vehicleId, line, lastStop, type, encodedPath);
    }

    @Override
    public void toJson(JsonWriter writer, LiveVehicleUpdates.Vehicle object) throws IOException {
      writer.beginObject();
      writer.name("vehicleId");
      this.vehicleIdAdapter.toJson(writer, object.vehicleId());
      writer.name("line");
      this.lineAdapter.toJson(writer, object.line());
      writer.name("lastStop");
      this.lastStopAdapter.toJson(writer, object.lastStop());
      writer.name("category");
      this.typeAdapter.toJson(writer, object.type());
      writer.name("encodedPath");
      this.encodedPathAdapter.toJson(writer, object.encodedPath());
      writer.endObject();
    }
  }
}
