/*
 * Immutable pair of the MQTT broker URL and the mqttHeagLivedataTopic string, and the constructor
 * requires both to be non-null. Equality and the hash use both strings, and equals accepts any
 * MqttConnectionInfo by reading its accessors.
 */
package de.belsanex.busguide.map.livevehicles;

abstract class $AutoValue_MqttConnectionInfo extends MqttConnectionInfo {

  private final String mqttBrokerUrl;

  private final String mqttHeagLivedataTopic;

  $AutoValue_MqttConnectionInfo(
      String mqttBrokerUrl,
      String mqttHeagLivedataTopic) {
    if (mqttBrokerUrl == null) {
      throw new NullPointerException("Null mqttBrokerUrl");
    }
    this.mqttBrokerUrl = mqttBrokerUrl;
    if (mqttHeagLivedataTopic == null) {
      throw new NullPointerException("Null mqttHeagLivedataTopic");
    }
    this.mqttHeagLivedataTopic = mqttHeagLivedataTopic;
  }

  @Override
  public String mqttBrokerUrl() {
    return mqttBrokerUrl;
  }

  @Override
  public String mqttHeagLivedataTopic() {
    return mqttHeagLivedataTopic;
  }

  @Override
  public String toString() {
    return "MqttConnectionInfo{"
         + "mqttBrokerUrl=" + mqttBrokerUrl + ", "
         + "mqttHeagLivedataTopic=" + mqttHeagLivedataTopic
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MqttConnectionInfo) {
      MqttConnectionInfo that = (MqttConnectionInfo) o;
      return (this.mqttBrokerUrl.equals(that.mqttBrokerUrl()))
           && (this.mqttHeagLivedataTopic.equals(that.mqttHeagLivedataTopic()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XORing with its string hash. The
    // order therefore matters: swapping two different values normally changes the hash.
    int h = 1;
    h *= 1000003;
    h ^= this.mqttBrokerUrl.hashCode();
    h *= 1000003;
    h ^= this.mqttHeagLivedataTopic.hashCode();
    return h;
  }

}
