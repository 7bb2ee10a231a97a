/*
 * Binds a SongModel to a horizontal song row: the cover image, the title, the artist, a save
 * button whose visibility and like drawable follow the model, and a click listener on the root
 * layout. setContent registers the model for property changes and marks it dirty. onFieldChange
 * turns later property notifications into dirty bits. executeBindings takes and clears those bits,
 * then refreshes only the views the bits cover. mDirtyFlags is shared by all three paths, so every
 * access to it sits inside synchronized(this), and one OnClickListenerImpl is reused across
 * rebinds.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;

public class ItemHorizontalSongBindingImpl extends ItemHorizontalSongBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private OnClickListenerImpl mContentOnContentClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding reports pending work before invalidateAll runs;
     * 0x1 means the whole model changed, 0x2 one model property, and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ItemHorizontalSongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five views into an array, which the private constructor
        // casts and hands to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalSongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only slot 0, the SongModel, is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.cover.setTag(null);
        this.rootSong.setTag(null);
        this.save.setTag(null);
        this.songArtist.setTag(null);
        this.songTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 lies inside both masks in executeBindings
                // (0x5 and 0x7), so this one bit refreshes every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 49 belongs to this layout; any other id returns false and leaves the
        // binding unchanged.
        if (49 == variableId) {
            setContent((com.ixdevex.timmusic.presenter.model.SongModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContent(@Nullable com.ixdevex.timmusic.presenter.model.SongModel Content) {
        // Registering slot 0 moves the change listener onto the new model, so onFieldChange hears
        // about this object only.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.ixdevex.timmusic.presenter.model.SongModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.ixdevex.timmusic.presenter.model.SongModel Content, int fieldId) {
        // Id 0 means the whole object changed and sets the same bit as setContent; id 121 sets
        // 0x2, which only the like drawable reads; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass sets
            // fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int saveVisibility = 0;
        com.ixdevex.timmusic.presenter.model.SongModel Content = mContent;
        SpannableString contentArtist = null;
        boolean contentKLiked = false;
        OnClickListenerImpl contentOnContentClickAndroidViewViewOnClickListener = null;
        java.lang.String contentCoverUrl = null;
        SpannableString contentTitle = null;
        Drawable contentKLikedDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is 0x1 | 0x4; a lone property change skips this block, e.g. flags 0x2 give 0x2 &
            // 0x5 = 0, so text, cover, listener and visibility stay as they were.
            if ((dirtyFlags & 0x5L) != 0) {
                boolean contentLikeVisible = false;
                // With a null model every value keeps its default: null listener, texts and cover
                // URL, and likeVisible false, which makes the save button INVISIBLE.
                if(Content != null) {
                    // read (content)::onContentClick
                    contentOnContentClickAndroidViewViewOnClickListener = (((mContentOnContentClickAndroidViewViewOnClickListener == null) ? (mContentOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mContentOnContentClickAndroidViewViewOnClickListener).setValue(Content));
                    // read content.artist
                    contentArtist = Content.getArtist();
                    // read content.coverUrl
                    contentCoverUrl = Content.getCoverUrl();
                    // read content.title
                    contentTitle = Content.getTitle();
                    // read content.likeVisible
                    contentLikeVisible = Content.isLikeVisible();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(contentLikeVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read content.likeVisible ? View.VISIBLE : View.INVISIBLE
                saveVisibility = contentLikeVisible ? View.VISIBLE : View.INVISIBLE;
            }
            // isLiked is read on any of the three bits, so the drawable also follows whole-model
            // changes; a null model counts as not liked and gets ic_ico_like_vuoto.
            if (Content != null) {
                // read content.kLiked
                contentKLiked = Content.isLiked();
            }
                if((dirtyFlags & 0x7L) != 0) {
                    if(contentKLiked) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read content.kLiked ? @drawable/ico_like_pieno : @drawable/ic_ico_like_vuoto
                    contentKLikedDrawable = AppCompatResources.getDrawable(save.getContext(), contentKLiked ? R.drawable.ico_like_pieno : R.drawable.ic_ico_like_vuoto);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, contentCoverUrl);
            this.rootSong.setOnClickListener(contentOnContentClickAndroidViewViewOnClickListener);
            this.save.setVisibility(saveVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songArtist, contentArtist);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songTitle, contentTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.save.setImageDrawable(contentKLikedDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model the clicks go to; setValue swaps it on each rebind, so one listener instance
         * serves every model bound to this row.
         */
        private com.ixdevex.timmusic.presenter.model.SongModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.SongModel value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the click listener instead of
            // installing one that would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onContentClick(arg0); 
        }
    }

}
