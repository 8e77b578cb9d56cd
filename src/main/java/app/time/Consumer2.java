/*
 * Callback that accepts a value of type T through next.
 */
package app.time;

public interface Consumer2<T>{ 
	public void next(T t);
}
