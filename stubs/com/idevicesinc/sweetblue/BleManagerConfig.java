/*
 * Stand-in for SweetBlue's BleManagerConfig (stubs/, see README): the manager's settings, with the fields the bus
 * access module sets. The module's two fields that the decompile left unnamed are read here as
 * alwaysUseAutoConnect (a boolean it sets to false: connect directly, not in the background when the device comes
 * in range) and uhOhCallbackThrottle (an interval it sets to null: report every problem, none held back).
 */
package com.idevicesinc.sweetblue;

import com.idevicesinc.sweetblue.utils.Interval;

public class BleManagerConfig extends BleNodeConfig {

    /** Passed to BluetoothDevice.connectGatt as its autoConnect. */
    public boolean alwaysUseAutoConnect = false;

    /** The scan power; this stand-in does not scan. */
    public BleScanPower scanPower = BleScanPower.HIGH_POWER;

    /** The least time between two reports to the UhOhListener; null reports each one. */
    public Interval uhOhCallbackThrottle = Interval.secs(30.0);
}
