package com.ixdevex.streaming;

/**
 * Integer constant for an XML resource id.
 */
public final class R$xml {
	public static final int allowed_media_browser_callers=  2132082688 ;
}
