package com.ixdevex.streaming;

/**
 * Integer constants for layout resource ids.
 */
public final class R$layout {
	public static final int notification_player=  2131624253 ;
	public static final int notification_player_small=  2131624254 ;
}
