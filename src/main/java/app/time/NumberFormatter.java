package app.time;

import java.util.Locale;

/**
 * Number formatting for the toString of the unit value types.
 */
public final class NumberFormatter {

	private NumberFormatter() {
	}

	/**
	 * Two decimal places with a dot, e.g. 1.5 gives "1.50".
	 */
	public static String toFixed(double value) {
		return String.format(Locale.US, "%.2f", value);
	}
}
