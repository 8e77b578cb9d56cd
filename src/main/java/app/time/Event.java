/*
 * Abstract base type for events handled by listeners and mappers.
 */
package app.time;

import java.util.HashMap;

public abstract class Event{

	static {
		new HashMap<>();
	}
}
