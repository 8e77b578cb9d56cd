/*
 * Pairs a byte array with the epoch time it belongs to, substituting an empty array or the current
 * time for null arguments.
 */
package app.time;

public final class TimedBytes implements NullableValue{
	
	public static TimedBytes EMPTY = new TimedBytes(Bytes.EMPTY, 0L);
	
	private final byte[] bytes;
	
	private final Timestamp epochTime;

	public TimedBytes(byte[] bytes, long millis){
		this(bytes, new Timestamp(millis));
	}

	public Timestamp getEpochTime(){
		return this.epochTime;
	}
	
	@Override public boolean isNull() {
		// Identity check: only the EMPTY instance is null, not other empty ones.
		return this == EMPTY;
	}
	
	@Override public String toString(){
		return isNull() ? "NULL" : bytes.toString();
	}
	
	public TimedBytes(byte[] bytes, Timestamp timestamp) {
		this.bytes = bytes != null ? bytes : Bytes.EMPTY;
		this.epochTime = timestamp != null ? timestamp : new Timestamp();
	}
}
