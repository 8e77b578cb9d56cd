/*
 * Turns an event of the bound type into a result value.
 */
package app.time;

public interface EventMapper<T_Event extends Event, T_Return>{
	public T_Return onEvent(T_Event event);
}
