/*
 * Binds a GenresModel to a genre item layout made of four views: a cover image, an icon image, a
 * title text view and a root layout that takes clicks. setGenre, or a property change on the
 * registered model, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the views whose bits are set. Every view
 * mask also includes the new-model bit 0x1 and the full-refresh bit 0x10, so a new model or
 * invalidateAll refreshes all four views.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.genre.GenresModel;

public class ItemGenresBindingImpl extends ItemGenresBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.percentlayout.widget.PercentRelativeLayout mboundView0;
    @NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView3;
    // listeners
    private OnClickListenerImpl mGenreOnContentClickAndroidViewViewOnClickListener;

    public ItemGenresBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array: slots 1 and 2 go to the parent
        // as cover and icon, and slots 0 and 3 are kept here as the root layout and the title
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemGenresBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the genre model that setGenre
        // registers.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.cover.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings pushes values to every view even
        // before any genre is set; with a null genre each view receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any partial bits; 0x10 on its own matches every mask
                // in executeBindings (0x1f, 0x15, 0x11, 0x13, 0x19).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so this reports pending work until the first
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false.
        if (95 == variableId) {
            setGenre((GenresModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGenre(@Nullable GenresModel Genre) {
        // Registering in slot 0 moves change observation from the old model to the new one, so
        // later changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Genre);
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGenre((GenresModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit; fieldId 0 means every property changed and
     * sets 0x1. Unrecognised ids set nothing and return false.
     */
    private boolean onChangeGenre(GenresModel Genre, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String GenreIcon = null;
        java.lang.String GenreCoverUrl = null;
        android.text.SpannableString GenreTitle = null;
        com.ixdevex.timmusic.presenter.genre.GenresModel Genre = mGenre;
        android.view.View.OnClickListener GenreOnContentClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x15 is 0x10 | 0x4 | 0x1: the icon is read on a full refresh, an icon change or a
            // new model.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (Genre != null) {
                        // read genre.icon
                        GenreIcon = Genre.getIcon();
                    }
            }
            if ((dirtyFlags & 0x11L) != 0) {
                    if (Genre != null) {
                        // read genre.onContentClick(view)
                        GenreOnContentClickAndroidViewViewOnClickListener = (((mGenreOnContentClickAndroidViewViewOnClickListener == null) ? (mGenreOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mGenreOnContentClickAndroidViewViewOnClickListener).setValue(Genre));
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {
                    if (Genre != null) {
                        // read genre.coverUrl
                        GenreCoverUrl = Genre.getCoverUrl();
                    }
            }
            // 0x19 combines the title bit 0x8 with 0x10 and 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (Genre != null) {
                        // read genre.title
                        GenreTitle = Genre.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            // With a null genre, the URL stays null and is passed to the loader as is.
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.cover, GenreCoverUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadImageWithPicasso(this.icon, GenreIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setOnClickListener(GenreOnContentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, GenreTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.genre.GenresModel value;
        /**
         * Stores the model and returns this, or null for a null model, so the caller can install
         * or clear the handler in one expression.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.genre.GenresModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model; the listener is only installed while value
            // is non-null.
            this.value.onContentClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): genre._all
        flag 1 (0x2L): genre.coverUrl
        flag 2 (0x4L): genre.icon
        flag 3 (0x8L): genre.title
        flag 4 (0x10L): null
    flag mapping end*/
}
