/*
 * Retrofit calls for live vehicle updates, wrapped in Response to keep status and headers, and for
 * MQTT connection info.
 */
package de.belsanex.busguide.map.livevehicles;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;

public interface LiveVehicleApi {

  @GET("vehiclelivedata/")
  Single<Response<LiveVehicleUpdates>> getVehicleLiveUpdates();

  @GET("mqtt/info/")
  Single<MqttConnectionInfo> getMqttConnectionInfo();

}
