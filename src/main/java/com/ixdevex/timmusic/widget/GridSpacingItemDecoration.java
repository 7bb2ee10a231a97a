/*
 * Spreads a fixed spacing evenly around the items of a RecyclerView grid with spanCount columns,
 * splitting each horizontal gap between the two neighbouring items. With includeEdge the outer
 * left, right and top edges also get spacing and every item gets a bottom gap; without it only the
 * gaps between items are filled.
 */
package com.ixdevex.timmusic.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // The column comes from the adapter position, so this assumes every item spans exactly one
        // column.
        int column = position % spanCount; // item column

        if (includeEdge) {
            // Example with spanCount 3 and spacing 30: columns 0, 1, 2 get left 30, 20, 10 and
            // right 10, 20, 30, so each inner gap sums to 30 and both outer edges keep 30.
            outRect.left = this.spacing - column * this.spacing / spanCount; // spacing - column * (spacing / spanCount)
            outRect.right = (column + 1) * this.spacing / spanCount; // (column + 1) * (spacing / spanCount)

            if (position < spanCount) { // top edge
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing; // item bottom
        } else {
            // Same example without edges: left 0, 10, 20 and right 20, 10, 0, so the outer edges
            // get nothing while inner gaps still sum to 30.
            outRect.left = column * this.spacing / spanCount; // column * (spacing / spanCount)
            outRect.right = this.spacing - (column + 1) * this.spacing / spanCount; // spacing - (column + 1) * (spacing / spanCount)
            if (position >= spanCount) {
                outRect.top = this.spacing; // item top
            }
        }
    }
}
