/*
 * Drives the drag-to-reorder list of songs picked for a new playlist. Each row binds a
 * CreatePlaylistSongModel; touching the swap icon starts a drag through the attached
 * ItemTouchHelper, and onItemMove swaps entries in the shared list. Offline items get their cover
 * set by hand from one of three sources, chosen from the cover value: a network image through
 * Volley's ImageLoader when it contains "//", a file in the app's private storage otherwise, or a
 * placeholder when it is null.
 */
package com.ixdevex.timmusic.view.myplaylist;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.ixdevex.cubomusica.R;
import com.ixdevex.networkmanager.NetworkManager;
import com.ixdevex.timmusic.presenter.model.CreatePlaylistSongModel;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.BaseRecyclerItemAdapter;
import com.ixdevex.timmusic.view.collection.helper.ItemTouchHelperAdapter;
import com.ixdevex.timmusicutils.configuration.Utils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.io.FileInputStream;
import java.util.Collections;
import java.util.List;

public class CreatePlaylistItemAdapter extends BaseRecyclerItemAdapter implements ItemTouchHelperAdapter{

    private static final String TAG = CreatePlaylistItemAdapter.class.getName();

    /**
     * The caller's list is stored by reference, not copied. Reordering here therefore changes the
     * caller's list, and changes the caller makes show up here after a notify.
     */
    public List<CreatePlaylistSongModel> items;
    private ItemTouchHelper itemTouchHelper;

    public  CreatePlaylistItemAdapter(List<CreatePlaylistSongModel> items){
        this.items = items;
    }

    /**
     * Must be called before any row's swap icon is touched, because the touch handler uses this
     * helper without a null check.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    @Override
    public void onItemDismiss(final int position) {

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BindingHolder bindingHolder = (BindingHolder)holder;
        final CreatePlaylistSongModel viewModel = items.get(position);
        bindingHolder.getBinding().setVariable(308,viewModel);
        // Runs the binding at once, so the row shows this model before the cover code below
        // changes views in the same row.
        bindingHolder.getBinding().executePendingBindings();

        bindingHolder.itemView.findViewById(R.id.ico_swap).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The drag starts on the first touch-down, not after a long press. Returning false
                // leaves the event unconsumed for other handlers.
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    itemTouchHelper.startDrag(holder);
                }
                return false;
            }
        });

        if(viewModel.isOffline()) {
            final ImageView cover = bindingHolder.itemView.findViewById(R.id.offline_cover);
            // Rows are recycled, so a cover request started for an earlier item may still be
            // pending. It is cancelled and the tag cleared so that its late response cannot
            // overwrite this item's cover.
            Object previous = cover.getTag(R.id.offline_cover);
            if (previous instanceof ImageLoader.ImageContainer) {
                ((ImageLoader.ImageContainer) previous).cancelRequest();
            }
            cover.setTag(R.id.offline_cover, null);

            try {
                // Values containing "//" are treated as remote URLs and loaded through the shared
                // ImageLoader after Utils.getImageUrl transforms them.
                if(viewModel.getCoverUrl()!=null && viewModel.getCoverUrl().contains("//")) {
                    ImageLoader il = NetworkManager.getInstance(SharedContextHolder.getInstance().getContext()).getImageLoader();
                    ImageLoader.ImageContainer ic = il.get(Utils.getImageUrl(viewModel.getCoverUrl()), new ImageLoader.ImageListener() {
                        @Override
                        public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                            // With a null bitmap, Volley's immediate callback means the image is
                            // not cached yet, so the placeholder is shown until a later callback
                            // brings the bitmap.
                            if (response != null && response.getBitmap() != null)
                            cover.setImageBitmap(response.getBitmap());
                            else if (isImmediate)
                                setPlaceholder(cover, viewModel);
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request is only logged. The cover keeps the placeholder set
                            // by the immediate callback.
                            CustomLog.e(TAG,"Error retrieving image "+Utils.getImageUrl(viewModel.getCoverUrl())+", error= "+error);
                        }
                    });
                    // The container is stored in the tag so the next bind of this recycled row can
                    // cancel it.
                    cover.setTag(R.id.offline_cover, ic);
                    if(ic!=null && ic.getBitmap()!=null)
                        cover.setImageBitmap(ic.getBitmap());
                }
                else if(viewModel.getCoverUrl()!= null) {
                    // A non-null value without "//" is opened as a file name in the app's private
                    // files. For example, "cover_12.png" is decoded from there.
                    FileInputStream fis = SharedContextHolder.getInstance().getContext().openFileInput(viewModel.getCoverUrl());
                    cover.setImageBitmap(BitmapFactory.decodeStream(fis));
                    fis.close();
                }
                else{
                    // With no cover value at all, the offline bitmap is built from the placeholder
                    // drawable, with the downloaded flag passed in.
                    cover.setImageBitmap(TimMusicUtils.getOfflineBitmap(((BitmapDrawable)SharedContextHolder.getInstance().getContext().getResources().
                            getDrawable(R.drawable.placeholder_dettaglio_brano)).getBitmap(), viewModel.isDownloaded()));
                }
            }
            catch (Exception e) {
                // Any failure while loading is logged, and the cover falls back to the placeholder.
                e.printStackTrace();
                setPlaceholder(cover, viewModel);
            }
        }
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two entries in place. For example, moving 0 to 1 in [A, B, C] gives [B, A, C].
        // notifyItemMoved then animates the row without rebinding the others.
        Collections.swap(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);        return true;
    }

    /**
     * Builds the same placeholder as the null-cover branch, varied by the item's downloaded flag;
     * it is used by the image callback and the catch block.
     */
    private static void setPlaceholder(ImageView cover, CreatePlaylistSongModel viewModel) {
        cover.setImageBitmap(TimMusicUtils.getOfflineBitmap(((BitmapDrawable)SharedContextHolder.getInstance().getContext().getResources().
                getDrawable(R.drawable.placeholder_dettaglio_brano)).getBitmap(), viewModel.isDownloaded()));
    }

    @Override
    public CreatePlaylistSongModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getAdapterLayout(int viewType) {
        // Every view type uses the same row layout.
        return R.layout.item_create_playlist_songs;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
