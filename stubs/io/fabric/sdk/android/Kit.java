/*
 * A plain stand-in of Fabric's Kit, the crash and analytics service's plug-in type (stubs/, see README).
 */
package io.fabric.sdk.android;

public abstract class Kit {
}
