/*
 * Delays Runnables with one-shot Android CountDownTimers: each debounce call replaces the pending
 * runnable and restarts the debounce timer, so only the latest one runs once calls pause for the
 * delay. The three-argument form also starts a flush timer that later calls don't restart; when it
 * ends it cancels the debounce timer and runs whatever is pending, capping how long a steady
 * stream of calls can hold work back. cancel drops both timers and the pending runnable.
 */
package de.belsanex.busguide.map;

import android.os.CountDownTimer;

public class Debouncer {
    private CountDownTimer debounceTimer;
    private CountDownTimer flushTimer;
    private Runnable pendingRunnable;

    private void cancelTimer() {
        if (debounceTimer != null) {
            debounceTimer.cancel();
            debounceTimer = null;
        }
    }

    private void execute() {
        if (pendingRunnable != null) {
            pendingRunnable.run();
            // Cleared after running, so a later timer end runs nothing until a new runnable is
            // set.
            pendingRunnable = null;
        }
    }

    private void flush() {
        flushTimer.cancel();
        flushTimer = null;

        cancelTimer();
        execute();
    }

    private void startDebounceTimer(long debounceDelay) {
        if (debounceDelay > 0) {
            // Interval equals duration, so only onFinish matters.
            debounceTimer = new CountDownTimer(debounceDelay, debounceDelay) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //nothing...
                }

                @Override
                public void onFinish() {
                    debounceTimer = null;
                    execute();
                }
            };
            debounceTimer.start();
        } else {
            // A delay of zero or less runs the pending runnable at once on the calling thread.
            execute();
        }
    }

    private void startFlushTimer(long flushTimerDelay) {
        if (flushTimerDelay > 0) {
            flushTimer = new CountDownTimer(flushTimerDelay, flushTimerDelay) {
                @Override
                public void onTick(long millisUntilFinished) {
                    //nothing...
                }

                @Override
                public void onFinish() {
                    flush();
                }
            };
            flushTimer.start();
        }
    }

    public void cancel() {
        cancelTimer();
        if (flushTimer != null) {
            flushTimer.cancel();
            flushTimer = null;
        }
        pendingRunnable = null;
    }

    public void debounce(Runnable runnable, long debounceDelay) {
        this.pendingRunnable = runnable;
        cancelTimer();
        startDebounceTimer(debounceDelay);
    }

    public void debounceStartFirst(Runnable runnable, long debounceDelay, long flushTimerDelay) {
        // Runs the runnable at once unless the debounce timer of an earlier call is still
        // running. It then passes null, so the timers that follow end without running anything.
        if (debounceTimer == null) {
            runnable.run();
        }
        debounce(null, debounceDelay, flushTimerDelay);
    }

    public void debounce(Runnable runnable, long debounceDelay, long flushTimerDelay) {
        this.pendingRunnable = runnable;
        cancelTimer();
        startDebounceTimer(debounceDelay);
        // E.g. delay 300 ms, flush 1000 ms, calls every 100 ms: the debounce timer never finishes,
        // but the flush timer runs the latest runnable at 1000 ms; a flush delay of zero or less
        // starts no flush timer.
        if(flushTimer == null) {
            startFlushTimer(flushTimerDelay);
        }
    }
}
