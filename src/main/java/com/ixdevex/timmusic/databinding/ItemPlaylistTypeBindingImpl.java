/*
 * Binds a PlaylistTypeViewModel to one playlist-type row. The model's checked flag picks the
 * circle drawable shown in the icon, and its type string fills the text view. setPlaylistType,
 * onChangePlaylistType and invalidateAll record changes as bits in mDirtyFlags and then ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and pushes only
 * the affected values to the views. The arrow view is reached by id and is never written here.
 */
package com.ixdevex.timmusic.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.ixdevex.cubomusica.R;

public class ItemPlaylistTypeBindingImpl extends ItemPlaylistTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {

        // The arrow is found by its id and placed in slot 3 of the bindings array that mapBindings
        // fills; the private constructor passes that slot on as the arrow view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_playlist_type_arrow, 3);
    }

    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemPlaylistTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: slot 0 is the root LinearLayout, slots 1 and 2 are the icon and
        // text, and slot 3 is the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPlaylistTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the view model is observed, under
        // local id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2]
            );
        this.itemPlaylistTypeIcon.setTag(null);
        this.itemPlaylistTypeText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills both views even before a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 is in both view masks, 0xb and 0xd, so it
                // alone forces a full refresh.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 214: playlistType
        if (214 == variableId) {
            setPlaylistType((com.ixdevex.timmusic.presenter.PlaylistTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlaylistType(@Nullable com.ixdevex.timmusic.presenter.PlaylistTypeViewModel PlaylistType) {
        // Registering under local id 0 routes later property changes of this model to
        // onFieldChange case 0.
        updateRegistration(0, PlaylistType);
        this.mPlaylistType = PlaylistType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlaylistType((com.ixdevex.timmusic.presenter.PlaylistTypeViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id from the model to its own dirty bit and returns true so the change leads
     * to a rebind. Unknown ids return false and leave the flags unchanged.
     */
    private boolean onChangePlaylistType(com.ixdevex.timmusic.presenter.PlaylistTypeViewModel PlaylistType, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 39: checked
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 372: type
        else if (fieldId == 372) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Example: if only checked changed, dirtyFlags is 0x2. Since 0x2 & 0xb is nonzero the icon
        // is redrawn, and since 0x2 & 0xd is zero the text is left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean playlistTypeChecked = false;
        Drawable playlistTypeCheckedIcon = null;
        com.ixdevex.timmusic.presenter.PlaylistTypeViewModel playlistType = mPlaylistType;
        java.lang.String playlistTypeType = null;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {

                // With a null model, checked stays false, so the empty circle is shown and the
                // text is set to null.
                if (playlistType != null) {
                    // read playlistType.checked
                    playlistTypeChecked = playlistType.isChecked();
                }
                if(playlistTypeChecked) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                // read playlistTypeChecked ? @drawable/circle_white : @drawable/circle_empty
                playlistTypeCheckedIcon = ((!playlistTypeChecked) ? AppCompatResources.getDrawable(itemPlaylistTypeIcon.getContext(), R.drawable.circle_empty) : AppCompatResources.getDrawable(itemPlaylistTypeIcon.getContext(), R.drawable.circle_white));
            }
            if ((dirtyFlags & 0xdL) != 0) {


                    if (playlistType != null) {
                        // read playlistType.type
                        playlistTypeType = playlistType.getType();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            this.itemPlaylistTypeIcon.setImageDrawable(playlistTypeCheckedIcon);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPlaylistTypeText, playlistTypeType);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playlistType
        flag 1 (0x2L): playlistType.checked
        flag 2 (0x4L): playlistType.type
        flag 3 (0x8L): null
    flag mapping end*/
}
