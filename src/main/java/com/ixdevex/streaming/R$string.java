package com.ixdevex.streaming;

/**
 * Integer constants for string resources, used where Android expects a string resource id; each
 * name maps to one fixed id.
 */
public final class R$string {
    public static final int loading_streaming_content=  2131886469 ;
    public static final int my_music_playlist_personal=  2131886656 ;
    public static final int my_music_playlist_timmusic=  2131886657 ;
    public static final int my_music_title=  2131886658 ;

    public static final int player_auto_title=  2131886734 ;
    public static final int player_content_error=  2131886735 ;
    public static final int playlist_error=  2131886746 ;

    public static final int queue_title=  2131886755 ;


    public static final int root_detected_dialog_message=  2131886774 ;


    public static final int search_result_by=  2131886787 ;


}
