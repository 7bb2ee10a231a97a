package com.ixdevex.streaming;

/**
 * Integer constants for view ids, passed where Android expects a view resource id.
 */
public final class R$id {
	public static final int artist=  2131427456 ;
	public static final int closeNotification=  2131427592 ;
	public static final int image=  2131427858 ;
	public static final int next=  2131428118 ;
	public static final int playpause=  2131428195 ;
	public static final int prev=  2131428200 ;
	public static final int title=  2131428439 ;
}
