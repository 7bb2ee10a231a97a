package com.ixdevex.timmusic.view.collection.helper;

/**
 * Receives the move and dismiss events of a list item.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Receives adapter positions from the callback, which ignores the returned value.
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
