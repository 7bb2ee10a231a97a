package com.ixdevex.utilities.base64;

import java.nio.charset.Charset;

/**
 * Charsets used by {@link StringUtils}.
 */
public class Charsets {

    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
