/*
 * Supplies a byte array on demand; EMPTY always returns Bytes.EMPTY.
 */
package app.time;

public interface ByteSource {
	
	@Deprecated public static final ByteSource EMPTY = new ByteSource() {
		@Override public byte[] getData() {
			return Bytes.EMPTY;
		}
	};
	
	public byte[] getData();
}
