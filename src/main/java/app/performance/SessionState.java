package app.performance;

import app.time.Event;

/**
 * Event that PerformanceSink receives.
 */
public class SessionState extends Event {
}
