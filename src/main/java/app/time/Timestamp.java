/*
 * Immutable epoch time in milliseconds, ordered by that value, with inclusive range checks against
 * either two bounds or a TimeRange. NULL, MIN and MAX are shared sentinels.
 */
package app.time;

public final class Timestamp implements Comparable<Timestamp>, NullableValue{
	
	/**
	 * NULL and MIN hold the same value, so compareTo treats them as equal; only isNull tells them
	 * apart.
	 */
	public static final Timestamp NULL = new Timestamp(Long.MIN_VALUE);
	public static final Timestamp MIN = new Timestamp(Long.MIN_VALUE);
	public static final Timestamp MAX = new Timestamp(Long.MAX_VALUE);
	public static final Timestamp ZERO = new Timestamp(0L);
	
	public static Timestamp now(){ return new Timestamp(); }
	
	private final long millis;
	
	public long toMilliseconds(){ return millis; }
	
	@Override public String toString(){ return ""+toMilliseconds(); }

	/**
	 * Initializes time to the current system time.
	 */
	public Timestamp(){ this(System.currentTimeMillis()); }
	
	@Override public int compareTo(Timestamp other) {
		// A null argument sorts before any timestamp.
		if( other == null ) {
			return +1;
		}
		if( this.toMilliseconds() < other.toMilliseconds() ) {
			return -1;
		}
		else if( this.toMilliseconds() == other.toMilliseconds() ) {
			return 0;
		}
		else {
			return +1;
		}
	}

	public boolean isBetween_inclusive(Timestamp from, Timestamp to) {
		// Both bounds included: 5000 lies between 0 and 5000.
		return toMilliseconds() >= from.toMilliseconds() && toMilliseconds() <= to.toMilliseconds();
	}

	public boolean isBetween_inclusive(TimeRange timeRange) {
		return isBetween_inclusive(timeRange.from(), timeRange.to());
	}

	/**
	 * Constructor that initializes time from epoch time in milliseconds.
	 */
	public Timestamp(long millis){
		this.millis = millis;
	}

	@Override public boolean isNull() {
		// Identity check: new Timestamp(Long.MIN_VALUE) is not null.
		return this == NULL;
	}

}
