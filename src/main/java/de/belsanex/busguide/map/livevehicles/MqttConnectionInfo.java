/*
 * Immutable pair of an MQTT broker URL and a topic name, generated by AutoValue and read from JSON
 * through its Moshi adapter.
 */
package de.belsanex.busguide.map.livevehicles;

import com.google.auto.value.AutoValue;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

@AutoValue
public abstract class MqttConnectionInfo {

    public abstract String mqttBrokerUrl();

    public abstract String mqttHeagLivedataTopic();

    public static JsonAdapter<MqttConnectionInfo> jsonAdapter(Moshi moshi) {
        return new AutoValue_MqttConnectionInfo.MoshiJsonAdapter(moshi);
    }

}
