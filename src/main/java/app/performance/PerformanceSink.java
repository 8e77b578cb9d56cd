/*
 * A listener type for SessionState events that adds no members.
 */
package app.performance;

import app.time.EventListener;

public interface PerformanceSink extends EventListener<SessionState> {
}
