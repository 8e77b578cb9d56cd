/*
 * Static helpers that read numbers and text out of byte arrays.
 */
package app.util.bytes;

import java.util.Arrays;

public class ByteUtils {

    /**
     * Reads amount bytes from first as a little-endian unsigned value: bytes 0x34, 0x12 give
     * 0x1234. With four bytes and a top byte of 0x80 or more, the int comes out negative.
     */
    public static int getIntegerAtRange(byte[] wholeArray,int first ,int amount){
        byte[] bytes = Arrays.copyOfRange(wholeArray, first,first+amount);
        int tmpInt = 0;
        int i = 0;
        for(byte b : bytes){
            int unsignedByte = b & 0xFF;
            tmpInt += unsignedByte<<(i++* 8);
        }
        return tmpInt;
    }


    public static String getStringFromAsciiBytes(byte[] wholeArray,int offset,int length) {
        String stringFromBytes = "";
        final byte[] bytes = Arrays.copyOfRange(wholeArray, offset, length);
        for (byte b : bytes) {
            stringFromBytes += (char) b;
        }
        return stringFromBytes;
    }

    /**
     * Reads two bytes from offs as a big-endian value: 0x12, 0x34 give 0x1234, always within
     * 0..65535.
     */
    public static int getWord(final byte[] bytes, final int offs) {
        int highByte = (bytes[offs] & 0xFF) << 8;
        int lowByte = ((bytes[offs + 1]) & 0xFF);
        return (highByte & 0xFF00) + lowByte;
    }
}
