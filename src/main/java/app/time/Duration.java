/*
 * Immutable time span that stores both seconds and milliseconds, fixed once by the secs or millis
 * factories through the private constructor. A span counts as disabled when it is null or at most
 * zero seconds, and seconds are its raw value for the base class.
 */
package app.time;

/**
 * Representation of time period.
 */
public final class Duration extends AbstractValue<Duration>
{
	public static final Duration MINUS_ONE       = Duration.secs(-1.0);
	/**
	 * Casting infinite milliseconds to long yields Long.MAX_VALUE.
	 */
	public static final Duration INFINITE        = Duration.secs(Double.POSITIVE_INFINITY);
	public static final Duration ZERO            = Duration.secs(0.0);
	public static final Duration ONE             = Duration.secs(1.0);
	public static final Duration FIVE_SECS       = Duration.secs(5.0);
	private final double         seconds;
	private final long           milliseconds;

	static
	{
		Duration.secs(10.0);
	}

	/**
	 * Compute the difference between two times.
	 */
	public static Duration delta(long from, long to)
	{
		// Negative when to precedes from, e.g. from 2000 to 500 gives -1.5 secs.
		final long delta = to - from;

		return Duration.millis(delta);
	}

	public static boolean isDisabled(Duration duration)
	{
		if (duration == null)
		{
			return true;
		}

		return Duration.isDisabled(duration.secs());
	}

	public static boolean isEnabled(Duration duration)
	{
		return !Duration.isDisabled(duration);
	}

	public static Duration mins(int mins)
	{
		// Multiplies in int before widening to double.
		return Duration.secs(mins*60);
	}

	@Override protected double getRawValue()
	{
		return this.secs();
	}

	/**
	 * To millis.
	 */
	public long millis()
	{
		return this.milliseconds;
	}

	/**
	 * To seconds.
	 */
	public double secs()
	{
		return this.seconds;
	}

	@Override public String toString()
	{
		return NumberFormatter.toFixed(this.secs()) + "secs/" + this.millis() + "millis";
	}

	private Duration(double seconds, long milliseconds)
	{
		super();

		this.seconds = seconds;
		this.milliseconds = milliseconds;
	}

	public static boolean isDisabled(Double seconds)
	{
		// NaN compares false with zero, so it counts as enabled.
		return (seconds == null || seconds <= 0);
	}

	public static boolean isEnabled(double seconds)
	{
		final boolean isDisabled = Duration.isDisabled(seconds);

		return !isDisabled;
	}

	public static Duration millis(long millis)
	{
		// Keeps fractions: 1500 millis gives 1.5 seconds.
		double seconds = millis/1000.0;

		return new Duration(seconds, millis);
	}

	public static Duration secs(double seconds)
	{
		// The cast truncates toward zero: 1.2345 secs becomes 1234 millis, -0.0015 becomes -1.
		double millis = 1000 * seconds;

		return new Duration(seconds, (long) millis);
	}

	/**
	 * Returns the seconds of the given duration, or those of MINUS_ONE for null.
	 */
	public static double secs(Duration duration)
	{
		if (duration == null)
		{
			return MINUS_ONE.secs();
		}

		return duration.secs();
	}
}
