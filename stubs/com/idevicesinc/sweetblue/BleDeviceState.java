/*
 * Stand-in for SweetBlue's BleDeviceState (stubs/, see README): where a device's GATT connection stands. A device is
 * in one state at a time: INITIALIZED is connected with its services discovered, ready for writes.
 */
package com.idevicesinc.sweetblue;

public enum BleDeviceState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    INITIALIZED
}
