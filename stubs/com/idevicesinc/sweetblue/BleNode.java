/*
 * Stand-in for SweetBlue's BleNode (stubs/, see README): the base of BleDevice, holding the answer a connection
 * failure listener gives.
 */
package com.idevicesinc.sweetblue;

public abstract class BleNode {

    public interface ConnectionFailListener {

        /** Whether the device tries to connect again after a failed attempt. */
        final class Please {
            private static final Please RETRY = new Please(true);
            private static final Please DO_NOT_RETRY = new Please(false);

            final boolean retry;

            private Please(boolean retry) {
                this.retry = retry;
            }

            public static Please retry() {
                return RETRY;
            }

            public static Please doNotRetry() {
                return DO_NOT_RETRY;
            }
        }
    }
}
