/*
 * Stand-in for SweetBlue's BleScanPower (stubs/, see README): the scan power the bus access module configures. This
 * stand-in does not scan (the app scans with RxAndroidBle), so it only keeps the setting.
 */
package com.idevicesinc.sweetblue;

public enum BleScanPower {
    HIGH_POWER
}
