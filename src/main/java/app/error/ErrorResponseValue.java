/*
 * Reads and writes ErrorResponse JSON through a Moshi adapter that uses a fixed field table.
 * fromJson begins with defaults of 0 and null, replaces each value whose field name appears in the
 * object, skips any other field, and builds an ErrorResponseValue. toJson always writes the two
 * int fields and writes the two strings only when they are not null.
 */
package app.error;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class ErrorResponseValue extends ErrorResponseBase {

    ErrorResponseValue(int errorCode, String exception, String message, int clientHttpStatus) {
        super(errorCode, exception, message, clientHttpStatus);
    }


    public static final class ErrorResponseJsonAdapter extends JsonAdapter<ErrorResponse> {
        /**
         * The order of these names fixes the indexes 0 to 3 that selectName returns and that the
         * switch in fromJson depends on.
         */
        private static final String[] FIELD_NAMES = {"errorCode", "exception", "message", "clientHttpStatus"};
        private static final JsonReader.Options OPTIONS = JsonReader.Options.of(FIELD_NAMES);

        private final JsonAdapter<Integer> errorCodeAdapter;
        private final JsonAdapter<String> exceptionAdapter;
        private final JsonAdapter<String> messageAdapter;
        private final JsonAdapter<Integer> clientHttpStatusAdapter;

        /**
         * The string adapters are wrapped with nullSafe so that a JSON null becomes a Java null.
         * The int adapters are not wrapped.
         */
        public ErrorResponseJsonAdapter(Moshi moshi) {
            this.errorCodeAdapter = adapter(moshi, Integer.TYPE);
            this.exceptionAdapter = adapter(moshi, String.class).nullSafe();
            this.messageAdapter = adapter(moshi, String.class).nullSafe();
            this.clientHttpStatusAdapter = adapter(moshi, Integer.TYPE);
        }

        /**
         * Returns a raw type so the callers can assign the result to typed fields without a cast.
         */
        @SuppressWarnings("unchecked")
        private JsonAdapter adapter(Moshi moshi, Type type) {
            return moshi.adapter(type);
        }

        @Override
        public ErrorResponse fromJson(JsonReader reader) throws IOException {
            int errorCode = 0;
            String exception = null;
            String message = null;
            int clientHttpStatus = 0;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(OPTIONS)) {
                    case 0:
                        errorCode = this.errorCodeAdapter.fromJson(reader);
                        break;
                    case 1:
                        exception = this.exceptionAdapter.fromJson(reader);
                        break;
                    case 2:
                        message = this.messageAdapter.fromJson(reader);
                        break;
                    case 3:
                        clientHttpStatus = this.clientHttpStatusAdapter.fromJson(reader);
                        break;
                    // The name has not been consumed when no option matches, so it must be read
                    // before its value is skipped; otherwise the reader would be out of step.
                    case -1:
                        reader.nextName();
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new ErrorResponseValue(errorCode, exception, message, clientHttpStatus);
        }

        @Override
        public void toJson(JsonWriter writer, ErrorResponse value) throws IOException {
            writer.beginObject();
            writer.name("errorCode");
            this.errorCodeAdapter.toJson(writer, value.getErrorCode());
            String exception = value.getException();
            if (exception != null) {
                writer.name("exception");
                this.exceptionAdapter.toJson(writer, exception);
            }
            String message = value.getMessage();
            if (message != null) {
                writer.name("message");
                this.messageAdapter.toJson(writer, message);
            }
            writer.name("clientHttpStatus");
            this.clientHttpStatusAdapter.toJson(writer, value.getClientHttpStatus());
            writer.endObject();
        }
    }
}
