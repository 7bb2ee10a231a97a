package app.prefs;

public final class HexCodec {
    public static HexCodec instance;

    /**
     * Reads two hex digits per byte, in either case; a trailing odd character is ignored, so "ABC"
     * gives one byte 0xAB. A non-hex pair throws NumberFormatException.
     */
    public static byte[] hexToBytes(String str) {
        byte[] bArr = new byte[str.length() / 2];
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = Integer.valueOf(str.substring(i * 2, (i * 2) + 2), 16).byteValue();
        }
        return bArr;
    }

    public static String bytesToHex(byte[] bArr) {
        if (bArr == null) {
            return "";
        }
        // Writes two uppercase digits per byte. Masking with 15 strips sign extension, so byte -1
        // becomes "FF".
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            stringBuffer.append("0123456789ABCDEF".charAt(((bArr[i] >> 4) & 15)));
            stringBuffer.append("0123456789ABCDEF".charAt(bArr[i] & 15));
        }
        return stringBuffer.toString();
    }
}
