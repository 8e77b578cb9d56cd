/*
 * Immutable value holding an error code and an optional message, with value equality. Its Moshi
 * adapter reads and writes it as a JSON object with the keys errorCode and message. Equality and
 * the hash code use both fields.
 */
package de.belsanex.busguide.core.errorhandling;

import android.support.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_ErrorResponse extends ErrorResponse {

  private final int errorCode;

  @Nullable
  private final String message;

  AutoValue_ErrorResponse(
      int errorCode,
      @Nullable String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  @Override
  public int errorCode() {
    return errorCode;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "ErrorResponse{"
         + "errorCode=" + errorCode + ", "
         + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ErrorResponse can be equal, not only this class, because the other side is read through
    // its accessors. Messages compare by equals, and two nulls count as equal.
    if (o instanceof ErrorResponse) {
      ErrorResponse that = (ErrorResponse) o;
      return (this.errorCode == that.errorCode())
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in after multiplying by 1000003, so swapping two field values changes
    // the result. A null message counts as 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= errorCode;
    h$ *= 1000003;
    h$ ^= (message == null) ? 0 : message.hashCode();
    return h$;
  }

  public static final class MoshiJsonAdapter extends JsonAdapter<ErrorResponse> {

    /**
     * The positions here are the case numbers in fromJson: 0 is errorCode and 1 is message.
     */
    private static final String[] NAMES = new String[] {"errorCode", "message",};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<Integer> errorCodeAdapter;
    private final JsonAdapter<String> messageAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.errorCodeAdapter = adapter(moshi, int.class);
      this.messageAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public ErrorResponse fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      // Keys absent from the JSON keep these defaults, so {} reads as code 0 with no message. A
      // key that appears twice keeps its last value.
      int errorCode = 0;
      String message = null;
      while (reader.hasNext()) {
        switch (reader.selectName(OPTIONS)) {
          case 0:
            errorCode = errorCodeAdapter.fromJson(reader);
            break;
          case 1:
            message = messageAdapter.fromJson(reader);
            break;
          case -1:
            // Unknown key: its name and value are skipped.
            reader.nextName();
            // selectName returned -1 without consuming the name, so nextName has to run before
            // skipValue drops the value, nested objects or arrays included.
            reader.skipValue();
            break;
        }
      }
      reader.endObject();
      return new AutoValue_ErrorResponse(
          errorCode,
          message);
    }

    @Override
    public void toJson(JsonWriter writer, ErrorResponse object) throws IOException {
      writer.beginObject();
      writer.name("errorCode");
      errorCodeAdapter.toJson(writer, object.errorCode());
      String message$ = object.message();
      // A null message is left out rather than written as null, so reading the output back still
      // gives a null message.
      if (message$ != null) {
        writer.name("message");
        messageAdapter.toJson(writer, message$);
      }
      writer.endObject();
    }
  }
}
