package com.ixdevex.timmusic.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts mSpace between the items of a linear list, along the list's orientation. The space before
 * the first item and after the last one is added only when asked for.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private boolean mSpaceBeforeFirst;
    private boolean mSpaceAfterLast;

    public SpaceItemDecoration(int space, boolean spaceBeforeFirst, boolean spaceAfterLast) {
        mSpace = space;
        mSpaceBeforeFirst = spaceBeforeFirst;
        mSpaceAfterLast = spaceAfterLast;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean vertical = parent.getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) parent.getLayoutManager()).getOrientation() == RecyclerView.VERTICAL;
        int before = (position > 0 || mSpaceBeforeFirst) ? mSpace : 0;
        int after = (position == state.getItemCount() - 1 && mSpaceAfterLast) ? mSpace : 0;
        if (vertical) {
            outRect.top = before;
            outRect.bottom = after;
        } else {
            outRect.left = before;
            outRect.right = after;
        }
    }
}
