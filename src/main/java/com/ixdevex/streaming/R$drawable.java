/*
 * Integer constants naming drawable resources; code passes them where Android expects a drawable
 * resource id, and each number is meaningful only as that id.
 */
package com.ixdevex.streaming;

public final class R$drawable {
	public static final int favorite=  2131231064 ;
	public static final int favorite_filled=  2131231065 ;
	public static final int favorite_filled_white=  2131231066 ;
	public static final int ic_ico_playlist_empty_black=  2131231143 ;
	public static final int ic_ico_playlist_empty_white=  2131231145 ;
	public static final int ico_pause_player_big=  2131231377 ;
	public static final int ico_play_big=  2131231381 ;
	public static final int notification_normal=  2131231484 ;
	public static final int placeholder_dettaglio_brano=  2131231505 ;
	public static final int repeat=  2131231565 ;
	public static final int repeat_on=  2131231566 ;
	public static final int repeat_one_on=  2131231567 ;
	public static final int shuffle=  2131231576 ;
	public static final int shuffle_on=  2131231577 ;
}
