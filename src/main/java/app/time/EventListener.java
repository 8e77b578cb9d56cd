/*
 * Receives an event of the bound type and returns nothing.
 */
package app.time;

public interface EventListener<T_Event extends Event>{
	public void onEvent(T_Event event);
}
