/*
 * Contract for flags exposing both an ordinal and a bit value.
 */
package app.time;

public interface BitFlag {
	
	public int ordinal();
	public int bit();
}
