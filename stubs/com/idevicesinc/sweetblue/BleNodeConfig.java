/*
 * Stand-in for SweetBlue's BleNodeConfig (stubs/, see README): the settings of a device that BleManagerConfig
 * carries; here the timeout each task gets, asked of taskTimeoutRequestFilter when the task starts.
 */
package com.idevicesinc.sweetblue;

import com.idevicesinc.sweetblue.utils.Interval;

public class BleNodeConfig {

    public TaskTimeoutRequestFilter taskTimeoutRequestFilter = new DefaultTaskTimeoutRequestFilter();

    /** Gives the timeout of a task as it starts. */
    public interface TaskTimeoutRequestFilter {

        Please onEvent(TaskTimeoutRequestEvent event);

        /** The timeout; a task still running when it is over fails as timed out. */
        final class Please {
            final Interval timeout;

            private Please(Interval timeout) {
                this.timeout = timeout;
            }

            public static Please setTimeoutFor(Interval timeout) {
                return new Please(timeout);
            }
        }

        /** The task that starts. */
        final class TaskTimeoutRequestEvent {
            private final BleTask task;

            TaskTimeoutRequestEvent(BleTask task) {
                this.task = task;
            }

            public BleTask task() {
                return task;
            }
        }
    }

    /** Ten seconds for every task. */
    public static class DefaultTaskTimeoutRequestFilter implements TaskTimeoutRequestFilter {
        private static final Interval DEFAULT_TIMEOUT = Interval.secs(10.0);

        @Override
        public Please onEvent(TaskTimeoutRequestEvent event) {
            return Please.setTimeoutFor(DEFAULT_TIMEOUT);
        }
    }
}
