/*
 * Gives a RecyclerView grid vertical gaps between rows by setting only the top offset of each
 * item; the left, right and bottom offsets are left as RecyclerView passes them in.
 */
package com.ixdevex.timmusic.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    /**
     * Number of items per row, so positions 0 to mRowItems-1 count as the first row.
     */
    private int mRowItems;

    public GridSpacesItemDecoration(int space, int rowItems) {
        mSpace = space;
        mRowItems = rowItems;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Add top margin to every item except those in the first row
        if(parent.getChildLayoutPosition(view) >= mRowItems)
            outRect.top = mSpace;
        else
            outRect.top = 0;
    }

}
