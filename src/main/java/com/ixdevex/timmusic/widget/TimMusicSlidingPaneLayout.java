/*
 * Sliding pane that handles touches only when the smartphone_device boolean resource is true.
 * Otherwise both interception and touch handling return false, so the user cannot drag the pane,
 * and gestures reach the child views.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.ixdevex.cubomusica.R;

public class TimMusicSlidingPaneLayout extends SlidingPaneLayout {
    public TimMusicSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (getResources().getBoolean(R.bool.smartphone_device))
            return super.onInterceptTouchEvent(event);

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getResources().getBoolean(R.bool.smartphone_device))
            return super.onTouchEvent(event);

        return false;
    }
}
