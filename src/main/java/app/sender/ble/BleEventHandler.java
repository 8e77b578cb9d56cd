package app.sender.ble;

import app.performance.b0;
import app.performance.f_2;

import io.reactivex.SingleEmitter;

/**
 * Carries one connection attempt's emitter, device and payload so each state event reaches
 * BleRequestSender.onDeviceState with them.
 */
public final class BleEventHandler implements b0 {
    @Override
    public final void onEvent(f_2.k_2.a_2 p1) {
        this.sender.onDeviceState(this.emitter, this.device, this.payload, p1);
    }

    public BleEventHandler(BleRequestSender sender, SingleEmitter emitter, f_2 device, byte[] payload) {
        this.sender = sender;
        this.emitter = emitter;
        this.device = device;
        this.payload = payload;
    }

    private final BleRequestSender sender;
    private final SingleEmitter emitter;
    private final f_2 device;
    private final byte[] payload;

}
