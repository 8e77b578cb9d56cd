/*
 * Immutable pair of start and end timestamps; null endpoints become Timestamp.NULL, so the getters
 * never return null.
 */
package app.time;

public final class TimeRange implements NullableValue {
	
	/**
	 * Spans every long millisecond value, so any timestamp lies within it inclusively.
	 */
	public static final TimeRange UNBOUNDED = new TimeRange(Timestamp.MIN, Timestamp.MAX);

	static {
		new TimeRange(Timestamp.NULL, Timestamp.NULL);
		new TimeRange(Timestamp.MIN, Timestamp.ZERO);
		new TimeRange(Timestamp.ZERO, Timestamp.MAX);
		new TimeRange(Timestamp.ZERO, Timestamp.ZERO);
		new TimeRange(Timestamp.ZERO, new Timestamp(5000L));
	}
	
	private final Timestamp start, end;
	
	public Timestamp from(){ return this.start; }
	public Timestamp to(){ return this.end; }

	/**
	 * Null only when both ends are the NULL instance.
	 */
	@Override public boolean isNull(){ return this.start.isNull() && this.end.isNull(); }
	
	public TimeRange(Timestamp start, Timestamp end){ 
		this.start = (start == null ? Timestamp.NULL : start);
		this.end = (end == null ? Timestamp.NULL : end);
	}
}
