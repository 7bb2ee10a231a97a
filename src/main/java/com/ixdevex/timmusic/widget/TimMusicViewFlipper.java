package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

/**
 * ViewFlipper of the player screen: it switches between the queue and the full player.
 */
public class TimMusicViewFlipper extends ViewFlipper {

    public TimMusicViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
