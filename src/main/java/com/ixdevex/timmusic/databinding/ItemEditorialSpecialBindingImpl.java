/*
 * Binds a SpecialEditorialModel to a banner row in the same way as the plain editorial binding:
 * clicks on the root forward to the model, and the ImageView loads the model's URL. Assigning the
 * model observes it in slot 0, sets bit 0x1 and asks for a rebind. Change notices from the model
 * set the same bit. The pending executeBindings pass snapshots and resets the bits under the lock
 * and applies both values to the views at once.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorialSpecialBindingImpl extends ItemEditorialSpecialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listener for Editorial::onBannerClick, reused across bindings
    @Nullable
    private ItemEditorialSpecialBindingImpl.OnClickListenerImpl editorialClickListener;

    public ItemEditorialSpecialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields two views: index 0 is the root RelativeLayout and index 1 the banner
        // ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEditorialSpecialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one observable slot to the base class; the model observed in setEditorial
        // occupies it.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
        );
        this.bannerImageUrl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Guarantees an initial bind, so before any model arrives the banner gets a null URL and
        // the root gets no click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1L and any pending bits with 0x2, which executeBindings
            // still catches through mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 82 maps to the editorial model; other ids leave the binding untouched and
        // return false.
        if (82 == variableId) {
            setEditorial((com.ixdevex.timmusic.presenter.model.SpecialEditorialModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditorial(@Nullable com.ixdevex.timmusic.presenter.model.SpecialEditorialModel Editorial) {
        // Replaces any previously observed model in slot 0 with this one, so later notices come
        // from the current model only.
        updateRegistration(0, Editorial);
        this.mEditorial = Editorial;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEditorial((com.ixdevex.timmusic.presenter.model.SpecialEditorialModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditorial(com.ixdevex.timmusic.presenter.model.SpecialEditorialModel Editorial, int fieldId) {
        // A fieldId of 0 signals a whole-object change and sets bit 0x1; property-specific ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets concurrent setters mark new work
            // that a later pass will pick up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String EditorialImageUrl = null;
        com.ixdevex.timmusic.presenter.model.SpecialEditorialModel Editorial = mEditorial;
        android.view.View.OnClickListener EditorialClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null model leaves both locals null, clearing the click handler and handing
                // null to the image loader.
                if (Editorial != null) {
                    // read Editorial::onBannerClick
                    if (editorialClickListener == null) {
                        editorialClickListener = new ItemEditorialSpecialBindingImpl.OnClickListenerImpl();
                    }
                    // The single listener instance is reused; setValue stores the model and
                    // returns the listener since the model is non-null.
                    EditorialClickListener = editorialClickListener.setValue(Editorial);
                    // read Editorial.imageUrl
                    EditorialImageUrl = Editorial.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.loadBabberWithPicasso(this.bannerImageUrl, EditorialImageUrl);
            this.mboundView0.setOnClickListener(EditorialClickListener);
        }
    }

    // forwards clicks to SpecialEditorialModel.onBannerClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.model.SpecialEditorialModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.SpecialEditorialModel value) {
            this.value = value;
            // Returning null for a null model lets the caller install no click handler at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue stored a non-null model, because only then is this listener
            // installed on a view.
            this.value.onBannerClick(arg0); 
        }
    }
    // dirty flags: 0x1L Editorial, 0x2L invalidate all
    private  long mDirtyFlags = -1L;
}
