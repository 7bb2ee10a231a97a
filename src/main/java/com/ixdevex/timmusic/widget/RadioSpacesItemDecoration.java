/*
 * Adds horizontal spacing between the columns of a RecyclerView grid by setting only left and
 * right offsets, using the item's layout position modulo the row width to find its column.
 */
package com.ixdevex.timmusic.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RadioSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int mSpace;
    private int mRowItems;

    public RadioSpacesItemDecoration(int space, int rowItems) {
        mSpace = space;
        mRowItems = rowItems;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // First column: right space only; last column: left space only; others: both sides
        if(parent.getChildLayoutPosition(view)%mRowItems == 0)
            outRect.right = mSpace;
        else if(parent.getChildLayoutPosition(view)%mRowItems == mRowItems-1)
            outRect.left = mSpace;
        else {
            // With mRowItems 3 and space 10, positions 0, 1, 2 get right 10, both 10, and left 10,
            // so every gap between neighbours adds up to 20.
            outRect.left = mSpace;
            outRect.right = mSpace;
        }
    }

}
