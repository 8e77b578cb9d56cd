/*
 * Carries one BLE request's sender, pending emitter, device and one-byte payload, and hands each
 * device state event together with them to the sender's onDeviceState.
 */
package app.sender.ble;

import com.idevicesinc.sweetblue.DeviceStateListener;
import com.idevicesinc.sweetblue.BleDevice;

import io.reactivex.SingleEmitter;

public final class BleEventHandler implements DeviceStateListener {
    @Override
    public final void onEvent(BleDevice.StateListener.StateEvent event) {
        // Nothing is decided here; the sender checks the event and whether the request is still
        // wanted.
        this.sender.onDeviceState(this.emitter, this.device, this.payload, event);
    }

    public BleEventHandler(BleRequestSender sender, SingleEmitter emitter, BleDevice device, byte[] payload) {
        this.sender = sender;
        this.emitter = emitter;
        this.device = device;
        this.payload = payload;
    }

    private final BleRequestSender sender;
    private final SingleEmitter emitter;
    private final BleDevice device;
    private final byte[] payload;

}
