package de.belsanex.busguide.map.livevehicles;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * Push trigger for the live vehicles: asks the server for the broker and topic, subscribes to the
 * topic and emits one item per message. A failed lookup, connection or subscription and a lost
 * connection end the stream with the error, so the caller can fall back to polling. Disposing
 * disconnects.
 */
public class LiveVehicleTriggerProviderMqtt {

    private final LiveVehicleApi liveVehicleApi;

    public LiveVehicleTriggerProviderMqtt(LiveVehicleApi liveVehicleApi) {
        this.liveVehicleApi = liveVehicleApi;
    }

    public Observable<MqttMessage> getTriggerStream() {
        return liveVehicleApi.getMqttConnectionInfo()
                .flatMapObservable(connectionInfo -> Observable.<MqttMessage>create(emitter -> {
                    MqttClient client = new MqttClient(connectionInfo.mqttBrokerUrl(),
                            MqttClient.generateClientId(), new MemoryPersistence());
                    emitter.setCancellable(() -> {
                        if (client.isConnected()) {
                            client.disconnect();
                        }
                        client.close();
                    });
                    client.setCallback(new MqttCallback() {
                        @Override
                        public void connectionLost(Throwable cause) {
                            emitter.tryOnError(cause);
                        }

                        @Override
                        public void messageArrived(String topic, MqttMessage message) {
                            emitter.onNext(message);
                        }

                        @Override
                        public void deliveryComplete(IMqttDeliveryToken token) {
                        }
                    });
                    MqttConnectOptions options = new MqttConnectOptions();
                    options.setCleanSession(true);
                    client.connect(options);
                    client.subscribe(connectionInfo.mqttHeagLivedataTopic());
                }).subscribeOn(Schedulers.io()));
    }
}
