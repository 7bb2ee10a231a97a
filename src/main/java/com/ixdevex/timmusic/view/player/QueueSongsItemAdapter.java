/*
 * A RecyclerView adapter shows a play queue as one list with an extra header row inserted at
 * adapter position playingCount. Rows above the header map straight to items, and rows below it
 * map to items one index lower. Dragging a song by its handle calls onItemMove, which swaps the
 * backing items, moves the header and marks songs as added to the queue or not. It then reports
 * the new order through the moved model. isMoving suppresses the next change check after a drag,
 * so the list is not reloaded over the moved rows.
 */
package com.ixdevex.timmusic.view.player;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.player.QueueSongModel;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.timmusic.view.collection.helper.ItemTouchHelperAdapter;
import com.ixdevex.timmusicutils.manager.FeaturesPermissionManager;
import com.ixdevex.utilities.ImageUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Collections;
import java.util.List;

public class QueueSongsItemAdapter extends BaseRecyclerItemAdapter implements ItemTouchHelperAdapter {

    private static final String TAG = QueueSongsItemAdapter.class.getCanonicalName();

    private List<QueueSongModel> items;
    /**
     * Adapter position of the header row; a value outside 0..items.size()-1 means no header is
     * shown.
     */
    private int playingCount;

    private int PADDING_LEFT;
    private int PADDING_TOP;

    private ItemTouchHelper itemTouchHelper;

    /**
     * Set by onItemMove and cleared by the next isChanged call.
     */
    private boolean isMoving = false;

    public QueueSongsItemAdapter(List<QueueSongModel> items, int playingCount) {
        this.items = items;
        this.playingCount = playingCount;
        PADDING_LEFT = SharedContextHolder.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.margin);
        PADDING_TOP = SharedContextHolder.getInstance().getContext().getResources().getDimensionPixelOffset(R.dimen.player_item_padding);
    }

    @Override
    public int getItemCount() {
        // The header only adds a row when it falls inside the list, e.g. 5 items with playingCount
        // 2 give 6 rows.
        if (playingCount >= 0 && playingCount < items.size()) {
            return items.size() + 1;
        }
        return items.size();
    }

    @Override
    public boolean isChanged(List<? extends BaseObservable> itemsList) {
        // Answers false once after a drag and clears the flag; otherwise defers to the base
        // comparison.
        if (isMoving) {
            isMoving = false;
            return false;
        }else{
            return super.isChanged(itemsList);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseholder, int position) {
        // The header row gets no binding here; its layout is chosen by getItemViewType.
        if (position != playingCount) {
            BindingHolder holder = (BindingHolder) baseholder;

            // Rows past the header shift back by one, e.g. playingCount 2 and position 3 read
            // items[2].
            int realposition = (playingCount >= 0 && position > playingCount) ? position - 1 : position;
            final QueueSongModel model = items.get(realposition);

            holder.getBinding().setVariable(308, model);
            holder.getBinding().executePendingBindings();

            View imageView_ico_swap = holder.itemView.findViewById(R.id.ico_swap);

            // Only the handle starts a drag; itemTouchHelper must have been set through
            // setItemTouchHelper beforehand.
            imageView_ico_swap.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Start the drag only when touching the drag handle.
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(holder);
                    }
                    // Returning false leaves the event unconsumed, so the handle's other touch
                    // handling still runs.
                    return false;
                }
            });

            //if forced clicks must not be allowed
            holder.itemView.setClickable(!FeaturesPermissionManager.isShuffleForced());

            // For models without a displayed image, the local cover is decoded at cover size; a
            // null bitmap or any exception falls back to the placeholder.
            if (!model.isDisplayImage()) {
                ImageView iv = (ImageView) holder.itemView.findViewById(R.id.offline_cover);
                int imageSize = (int)SharedContextHolder.getInstance().getContext().getResources().getDimension(R.dimen.cover_size);
                try {
                    Bitmap b = ImageUtils.decodeSampledBitmapFromFilePath(SharedContextHolder.getInstance().getContext(), model.getCoverPath(), imageSize, imageSize);
                    if (b != null) {
                        iv.setImageBitmap(b);
                    }else{
                        iv.setImageResource(R.drawable.placeholder_dettaglio_brano);
                    }
                } catch (Exception error) {
                    CustomLog.e(TAG, "Error displaying image queuesongitemadapter");
                    error.printStackTrace();
                    iv.setImageResource(R.drawable.placeholder_dettaglio_brano);
                }
            }
        }
    }

    /**
     * called onItemTouchListener
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Marks the drag so the next isChanged call does not trigger a reload.
        isMoving = true;

        //adjust positions to moove in the arraylist
        int realFromPosition = (fromPosition > playingCount) ? fromPosition - 1 : fromPosition;
        // Adapter positions past the header drop by one, e.g. playingCount 2 with a drag from 4 to
        // 1 gives realFrom 3 and realTo 1.
        int realToPosition = (toPosition > playingCount) ? toPosition - 1 : toPosition;
        //flag for reset playing count when after last song
        boolean needResetPlayingCount = ((fromPosition == items.size() && playingCount == items.size() - 1)) ? true : false;

        // needResetPlayingCount holds only when the header sits just above the last row
        // (playingCount == size - 1) and that last row, at position size, is the one dragged.
        QueueSongModel currentItem = items.get(realFromPosition);

        CustomLog.d(TAG, "onItemMove ("+fromPosition+") -> ("+toPosition+")");
        CustomLog.d(TAG, "         realFrom "+realFromPosition+"");
        CustomLog.d(TAG, "           realTo "+realToPosition+"");
        CustomLog.d(TAG, "     playingCount "+playingCount+"");
        CustomLog.d(TAG, "      isSuggested "+((currentItem.getPlayable()).isSuggested()));

        //is below playing
        if ((fromPosition < playingCount) && (toPosition > playingCount)) {
            // Crossing from above the header to below it marks the song as queued, and the header
            // moves up one row, e.g. playingCount 2 becomes 1.
            CustomLog.d(TAG, "           -> IN QUEUE");
            (currentItem).setAddedToQueue(true);
            playingCount--;
        } //is over playing
        else if ((fromPosition > playingCount) && (toPosition < playingCount)) {
            // Crossing upward clears the queued and suggested marks and moves the header down,
            // e.g. in the 4 to 1 drag playingCount goes from 2 to 3.
            CustomLog.d(TAG, "           -> !NOT! IN QUEUE");

            if (currentItem.getPlayable() != null) {
                (currentItem.getPlayable()).setIsSuggested(false);
            }
            currentItem.setAddedToQueue(false);
            playingCount++;
        }
        // Swaps exactly the two entries; notifyItemMoved uses adapter positions, which include the
        // header.
        Collections.swap(items, realFromPosition, realToPosition);
        notifyItemMoved(fromPosition, toPosition);
        //if playing count was the last song, update the view with correct value and then set the right value
        if (needResetPlayingCount) {
            // The listener receives the computed header position, but the adapter then treats the
            // header as gone by storing -1.
            int tmp = playingCount;
            playingCount = -1;
            currentItem.notifyUpdateList(items, tmp);
        } else {
            currentItem.notifyUpdateList(items, playingCount);
        }

        return true;

    }

    /**
     * Replaces the list reference and header position together, then rebinds every row.
     */
    public void setItems(List<QueueSongModel> items, int playingCount) {
        this.items = items;
        this.playingCount = playingCount;
        this.notifyDataSetChanged();
    }

    @Override
    public QueueSongModel getItem(int position) {

        // Positions at or past the header step back one and are clamped at 0, e.g. playingCount 0
        // and position 0 give items[0].
        if (position >= playingCount) {
            position--;
        }

        if (position < 0) {
            position = 0;
        }

        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        //song item, otherwise queue header
        if (viewType == 0) {
            return R.layout.item_queuesonglist;
        }
        return R.layout.queue_header;

    }

    @Override
    public int getItemViewType(int position) {
        // Type 100 marks the header row; getAdapterLayout maps every type other than 0 to the
        // header layout.
        return (position == playingCount) ? 100 : 0;
    }

    public int getPlayingCount() {
        return playingCount;
    }

    /**
     * Counts songs only, without the header row.
     */
    public int getRealCount() {
        return items.size();
    }

    /**
     * Swipe-to-dismiss is not handled; the row stays.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * Needed before any drag, since the handle's touch listener calls startDrag on this helper.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

}
