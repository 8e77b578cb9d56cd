/*
 * Holds the concrete MqttConnectionInfo value, a broker URL and a live-data topic, with a Moshi
 * adapter that maps it to a JSON object with two string keys and back. fromJson accepts the keys
 * in any order, skips unknown ones and builds the value only after the object is closed. toJson
 * writes both keys in a fixed order.
 */
package de.belsanex.busguide.map.livevehicles;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Type;

final class AutoValue_MqttConnectionInfo extends $AutoValue_MqttConnectionInfo {
  AutoValue_MqttConnectionInfo(String mqttBrokerUrl, String mqttHeagLivedataTopic) {
    super(mqttBrokerUrl, mqttHeagLivedataTopic);
  }

  /**
   * Reads and writes MqttConnectionInfo as a JSON object keyed by the accessor names.
   */
  public static final class MoshiJsonAdapter extends JsonAdapter<MqttConnectionInfo> {
    /**
     * mqttBrokerUrl is index 0 and mqttHeagLivedataTopic index 1, matching the cases in fromJson.
     */
    private static final String[] NAMES = {"mqttBrokerUrl", "mqttHeagLivedataTopic"};

    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> mqttBrokerUrlAdapter;
    private final JsonAdapter<String> mqttHeagLivedataTopicAdapter;

    public MoshiJsonAdapter(Moshi moshi) {
      this.mqttBrokerUrlAdapter = adapter(moshi, String.class);
      this.mqttHeagLivedataTopicAdapter = adapter(moshi, String.class);
    }

    private JsonAdapter adapter(Moshi moshi, Type type) {
      return moshi.adapter(type);
    }

    @Override
    public MqttConnectionInfo fromJson(JsonReader reader) throws IOException {
      reader.beginObject();
      String mqttBrokerUrl = null;
      String mqttHeagLivedataTopic = null;
      while (reader.hasNext()) {
        // For an unknown key selectName returns -1 without consuming the name, so default reads
        // the name and then skips its whole value, nested objects included.
        switch (reader.selectName(OPTIONS)) {
          case 0:
            mqttBrokerUrl = this.mqttBrokerUrlAdapter.fromJson(reader);
            break;
          case 1:
            mqttHeagLivedataTopic = this.mqttHeagLivedataTopicAdapter.fromJson(reader);
            break;
          default:
            reader.nextName();
            reader.skipValue();
        }
      }
      reader.endObject();
      // A missing key fails in the constructor with a NullPointerException.
      return new AutoValue_MqttConnectionInfo(mqttBrokerUrl, mqttHeagLivedataTopic);
    }

    @Override
    public void toJson(JsonWriter writer, MqttConnectionInfo object) throws IOException {
      writer.beginObject();
      writer.name("mqttBrokerUrl");
      this.mqttBrokerUrlAdapter.toJson(writer, object.mqttBrokerUrl());
      writer.name("mqttHeagLivedataTopic");
      this.mqttHeagLivedataTopicAdapter.toJson(writer, object.mqttHeagLivedataTopic());
      writer.endObject();
    }
  }
}
