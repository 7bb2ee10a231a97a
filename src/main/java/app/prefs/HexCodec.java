/*
 * Converts between byte arrays and hex text, writing uppercase digits with the high nibble first.
 */
package app.prefs;

public final class HexCodec {
    public static HexCodec instance;

    public static byte[] hexToBytes(String hex) {
        // Each pair of characters gives one byte, so an odd trailing character is dropped; non-hex
        // text throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Integer.valueOf parses values up to 255 and byteValue then narrows them, so "FF"
            // gives -1.
            bytes[i] = Integer.valueOf(hex.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // The shift sign-extends negative bytes, so & 15 is needed to keep only the high
            // nibble: -1 yields "FF".
            stringBuffer.append("0123456789ABCDEF".charAt(((bytes[i] >> 4) & 15)));
            stringBuffer.append("0123456789ABCDEF".charAt(bytes[i] & 15));
        }
        return stringBuffer.toString();
    }
}
