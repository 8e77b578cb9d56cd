package app.time;

/**
 * Shared byte array constants.
 */
public final class Bytes {

	public static final byte[] EMPTY = new byte[0];

	private Bytes() {
	}
}
