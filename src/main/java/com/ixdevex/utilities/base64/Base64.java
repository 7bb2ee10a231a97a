package com.ixdevex.utilities.base64;

/**
 * Base64 of the standard alphabet. Encoded text has no line breaks; decoding skips line breaks
 * and white space. A null input gives null.
 */
public class Base64 {

    public static String encodeBase64String(byte[] binaryData) {
        return binaryData == null ? null : StringUtils.newStringUtf8(android.util.Base64.encode(binaryData, android.util.Base64.NO_WRAP));
    }

    public static byte[] decodeBase64(String base64String) {
        byte[] bytes = StringUtils.getBytesUtf8(base64String);
        return bytes == null ? null : android.util.Base64.decode(bytes, android.util.Base64.DEFAULT);
    }
}
