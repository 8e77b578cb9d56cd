/*
 * Concrete push request type plus a Moshi adapter that converts it to and from a JSON object.
 * Reading walks the object's names, matches each against a fixed option table, stores the decoded
 * value in a local, and builds the value once the object ends; unknown names are skipped. Writing
 * always emits the three required fields and emits each optional field only when it is non-null.
 */
package de.belsanex.busguide.setting.app.push;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_PushRequest extends $AutoValue_PushRequest {
  AutoValue_PushRequest(
      final String androidToken,
      final String tenant,
      final String appVersion,
      final Boolean meldungenActive,
      final Boolean stoerungenActive,
      final String meldungenLines) {
    super(
        androidToken,
        tenant,
        appVersion,
        meldungenActive,
        stoerungenActive,
        meldungenLines
    );
  }

  /**
   * Instances are returned by PushRequest.jsonAdapter, so a caller using that method gets this
   * adapter for the type.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<PushRequest> {
    /**
     * The order of NAMES defines the indexes returned by selectName below, so cases 0 to 5 must
     * stay in step with it.
     */
    private static final String[] NAMES = new String[] {"androidToken", "tenant", "appVersion", "meldungenActive", "stoerungenActive", "meldungenLines"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> androidTokenAdapter;

    private final JsonAdapter<String> tenantAdapter;

    private final JsonAdapter<String> appVersionAdapter;

    private final JsonAdapter<Boolean> meldungenActiveAdapter;

    private final JsonAdapter<Boolean> stoerungenActiveAdapter;

    private final JsonAdapter<String> meldungenLinesAdapter;

    public MoshiJsonAdapter(final Moshi moshi) {
      androidTokenAdapter = adapter(moshi, String.class);
      tenantAdapter = adapter(moshi, String.class);
      appVersionAdapter = adapter(moshi, String.class);
      // Only the three optional fields are wrapped with nullSafe, so a JSON null for them decodes
      // to null.
      meldungenActiveAdapter = adapter(moshi, Boolean.class).nullSafe();
      stoerungenActiveAdapter = adapter(moshi, Boolean.class).nullSafe();
      meldungenLinesAdapter = adapter(moshi, String.class).nullSafe();
    }

    private JsonAdapter adapter(final Moshi moshi, final Type type) {
      return moshi.adapter(type);
    }

    /**
     * A required field absent from the JSON stays null, and the constructor then throws
     * NullPointerException naming it; a name that appears twice keeps its last value.
     */
    @Override
    public PushRequest fromJson(final JsonReader reader) throws IOException {
      String androidToken = null;
      String tenant = null;
      String appVersion = null;
      Boolean meldungenActive = null;
      Boolean stoerungenActive = null;
      String meldungenLines = null;

      reader.beginObject();
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            androidToken = androidTokenAdapter.fromJson(reader);
            break;
          case 1:
            tenant = tenantAdapter.fromJson(reader);
            break;
          case 2:
            appVersion = appVersionAdapter.fromJson(reader);
            break;
          case 3:
            meldungenActive = meldungenActiveAdapter.fromJson(reader);
            break;
          case 4:
            stoerungenActive = stoerungenActiveAdapter.fromJson(reader);
            break;
          case 5:
            meldungenLines = meldungenLinesAdapter.fromJson(reader);
            break;
          // selectName returns -1 when the next name is not in OPTIONS and leaves it unread, so
          // the name is consumed and its value skipped to keep the reader in position.
          case -1:
            // Unknown name, skip it.
            reader.nextName();
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_PushRequest(
          androidToken,
          tenant,
          appVersion,
          meldungenActive,
          stoerungenActive,
          meldungenLines
      );
    }

    @Override
    public void toJson(final JsonWriter writer, final PushRequest value) throws IOException {
      writer.beginObject();
      writer.name("androidToken");
      androidTokenAdapter.toJson(writer, value.androidToken());
      writer.name("tenant");
      tenantAdapter.toJson(writer, value.tenant());
      writer.name("appVersion");
      appVersionAdapter.toJson(writer, value.appVersion());
      ;
      {
        // An absent optional value is left out of the object rather than written as JSON null;
        // reading then leaves it null, so a round trip keeps it null.
        final Boolean _meldungenActive = value.meldungenActive();
        if (_meldungenActive != null) {
          writer.name("meldungenActive");
          meldungenActiveAdapter.toJson(writer, _meldungenActive);
        }
      }
      ;
      {
        final Boolean _stoerungenActive = value.stoerungenActive();
        if (_stoerungenActive != null) {
          writer.name("stoerungenActive");
          stoerungenActiveAdapter.toJson(writer, _stoerungenActive);
        }
      }
      ;
      {
        final String _meldungenLines = value.meldungenLines();
        if (_meldungenLines != null) {
          writer.name("meldungenLines");
          meldungenLinesAdapter.toJson(writer, _meldungenLines);
        }
      }
      ;
      writer.endObject();
    }
  }
}
