/*
 * Stand-in for SweetBlue's BleTask (stubs/, see README): the kinds of work a device does, each with a timeout that
 * BleNodeConfig.taskTimeoutRequestFilter gives. This stand-in runs CONNECT, DISCOVER_SERVICES and WRITE; the bus
 * access module names RESOLVE_CRASHES, which it never runs.
 */
package com.idevicesinc.sweetblue;

public enum BleTask {
    CONNECT,
    DISCOVER_SERVICES,
    WRITE,
    RESOLVE_CRASHES
}
