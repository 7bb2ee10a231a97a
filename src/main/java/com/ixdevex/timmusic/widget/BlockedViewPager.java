/*
 * A single flag gates both touch entry points of ViewPager. It starts true, so the pager swipes
 * normally until setPagingEnabled(false) is called.
 */
package com.ixdevex.timmusic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swipe paging can be switched off (pages then change only through
 * setCurrentItem).
 */
public class BlockedViewPager extends ViewPager {

    private boolean pagingEnabled = true;

    public BlockedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With paging off this never intercepts, so child views keep their touches, and the &&
        // skips ViewPager's own drag tracking.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }
}
