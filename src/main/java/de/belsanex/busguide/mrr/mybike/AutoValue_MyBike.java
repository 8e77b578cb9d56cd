/*
 * Converts a user's rental between JSON and MyBike. The constructor resolves one Moshi adapter per
 * field. fromJson collects values into locals by key index and builds the rental once the object
 * closes. toJson writes the keys in the same order as NAMES.
 */
package de.belsanex.busguide.mrr.mybike;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

final class AutoValue_MyBike extends $AutoValue_MyBike {
  AutoValue_MyBike(Integer id, String bike, int code, Double price, String bikeTypeGroupName, Date start, Date end, boolean onBreak, boolean electricLock, String lockTypes) {
    super(id, bike, code, price, bikeTypeGroupName, start, end, onBreak, electricLock, lockTypes);
  }

  /**
   * Reads and writes MyBike; lockTypes travels as "lock_types". price, bikeTypeGroupName, end and
   * lockTypes may be absent (a running rental has no end) and are written only when set.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MyBike> {
    /**
     * Index order is what selectName returns and what the switch cases use, from 0 for id through
     * 9 for lock_types. Only this last entry differs from its accessor name.
     */
    private static final String[] NAMES = {"id", "bike", "code", "price", "bikeTypeGroupName", "start", "end", "onBreak", "electricLock", "lock_types"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> idAdapter;
    private final JsonAdapter<String> bikeAdapter;
    private final JsonAdapter<Integer> codeAdapter;
    private final JsonAdapter<Double> priceAdapter;
    private final JsonAdapter<String> bikeTypeGroupNameAdapter;
    private final JsonAdapter<Date> startAdapter;
    private final JsonAdapter<Date> endAdapter;
    private final JsonAdapter<Boolean> onBreakAdapter;
    private final JsonAdapter<Boolean> electricLockAdapter;
    private final JsonAdapter<String> lockTypesAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.idAdapter = adapter(moshi, Integer.class);
      this.bikeAdapter = adapter(moshi, String.class);
      // code, onBreak and electricLock use primitive adapters and are read into primitive locals,
      // so an absent key yields 0 or false.
      this.codeAdapter = adapter(moshi, int.class);
      // nullSafe lets a JSON null here read as null and a null value write as a JSON null. These
      // four wrapped fields are also the ones toJson may leave out.
      this.priceAdapter = adapter(moshi, Double.class).nullSafe();
      this.bikeTypeGroupNameAdapter = adapter(moshi, String.class).nullSafe();
      // Moshi has no built-in Date adapter, so this lookup needs one registered on the Moshi
      // instance passed in. Only end, not start, is wrapped with nullSafe.
      this.startAdapter = adapter(moshi, Date.class);
      this.endAdapter = adapter(moshi, Date.class).nullSafe();
      this.onBreakAdapter = adapter(moshi, boolean.class);
      this.electricLockAdapter = adapter(moshi, boolean.class);
      this.lockTypesAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MyBike fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      Integer id = null;
      String bike = null;
      int code = 0;
      Double price = null;
      String bikeTypeGroupName = null;
      Date start = null;
      Date end = null;
      boolean onBreak = false;
      boolean electricLock = false;
      String lockTypes = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            id = this.idAdapter.fromJson(reader);
            break;
          case 1:
            bike = this.bikeAdapter.fromJson(reader);
            break;
          case 2:
            code = this.codeAdapter.fromJson(reader);
            break;
          case 3:
            price = this.priceAdapter.fromJson(reader);
            break;
          case 4:
            bikeTypeGroupName = this.bikeTypeGroupNameAdapter.fromJson(reader);
            break;
          case 5:
            start = this.startAdapter.fromJson(reader);
            break;
          case 6:
            end = this.endAdapter.fromJson(reader);
            break;
          case 7:
            onBreak = this.onBreakAdapter.fromJson(reader);
            break;
          case 8:
            electricLock = this.electricLockAdapter.fromJson(reader);
            break;
          case 9:
            lockTypes = this.lockTypesAdapter.fromJson(reader);
            break;
          // A key not in NAMES gives -1 and stays unread, so its name and value are skipped and
          // the key is ignored.
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // For a rental that has not ended, "end" is missing or null and end stays null.
      // ReturnedBikePredicate counts a bike as returned only once end is set.
      return new AutoValue_MyBike(id, bike, code, price, bikeTypeGroupName, start, end, onBreak, electricLock, lockTypes);
    }

    @Override
    public void toJson(JsonWriter writer, MyBike object) throws IOException {
      writer.beginObject();
      writer.name("id");
      this.idAdapter.toJson(writer, object.id());
      writer.name("bike");
      this.bikeAdapter.toJson(writer, object.bike());
      writer.name("code");
      this.codeAdapter.toJson(writer, object.code());
      // Omitting null optional fields means the written object has between six and ten keys: id,
      // bike, code, start, onBreak and electricLock are always present.
      if (object.price() != null) {
        writer.name("price");
        this.priceAdapter.toJson(writer, object.price());
      }
      if (object.bikeTypeGroupName() != null) {
        writer.name("bikeTypeGroupName");
        this.bikeTypeGroupNameAdapter.toJson(writer, object.bikeTypeGroupName());
      }
      writer.name("start");
      this.startAdapter.toJson(writer, object.start());
      // Guarding on null drops the key entirely, so a running rental is written without "end"
      // rather than with "end": null.
      if (object.end() != null) {
        writer.name("end");
        this.endAdapter.toJson(writer, object.end());
      }
      writer.name("onBreak");
      this.onBreakAdapter.toJson(writer, object.onBreak());
      writer.name("electricLock");
      this.electricLockAdapter.toJson(writer, object.electricLock());
      if (object.lockTypes() != null) {
        writer.name("lock_types");
        this.lockTypesAdapter.toJson(writer, object.lockTypes());
      }
      writer.endObject();
    }
  }
}
