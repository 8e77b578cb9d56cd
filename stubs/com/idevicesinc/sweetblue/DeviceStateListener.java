/*
 * Stand-in for SweetBlue's DeviceStateListener (stubs/, see README): told each state a device enters.
 */
package com.idevicesinc.sweetblue;

public interface DeviceStateListener extends BleDevice.StateListener {
}
