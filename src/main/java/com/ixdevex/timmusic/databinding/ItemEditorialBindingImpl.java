/*
 * Binds an EditorialModel to a banner row: clicks on the RelativeLayout root go to the model, and
 * the ImageView shows the model's image URL. setVariable or setEditorial stores the model,
 * registers it for change notices, sets dirty bit 0x1 and requests a rebind. onFieldChange sets
 * the same bit when the observed model reports a change. executeBindings then takes and clears the
 * bits under the instance lock and pushes the URL and listener into the views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEditorialBindingImpl extends ItemEditorialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listener for Editorial::onBannerClick, reused across bindings
    @Nullable
    private ItemEditorialBindingImpl.OnClickListenerImpl editorialClickListener;

    public ItemEditorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-slot array from the layout: slot 0 is the root RelativeLayout
        // and slot 1 the banner ImageView, the order the private constructor casts against.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEditorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; setEditorial uses slot 0 to observe the model.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[1]
        );
        this.bannerImageUrl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first bind even if no model is ever set; with a null model that bind passes
        // a null URL to the loader and a null click listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so earlier bits are replaced by the invalidate-all bit;
            // executeBindings handles it like a model change because both bits fall under mask
            // 0x3.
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
        // 82 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        if (82 == variableId) {
            setEditorial((com.ixdevex.timmusic.presenter.model.EditorialModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEditorial(@Nullable com.ixdevex.timmusic.presenter.model.EditorialModel Editorial) {
        // Registering in slot 0 makes change notices from this model reach onFieldChange with
        // localFieldId 0.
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
                return onChangeEditorial((com.ixdevex.timmusic.presenter.model.EditorialModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEditorial(com.ixdevex.timmusic.presenter.model.EditorialModel Editorial, int fieldId) {
        // Only fieldId 0, a notice that the whole model changed, marks the binding dirty; other
        // field ids return false and trigger no rebind.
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
            // Copying and clearing under the lock means a change that arrives during the bind sets
            // fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String EditorialImageUrl = null;
        com.ixdevex.timmusic.presenter.model.EditorialModel Editorial = mEditorial;
        android.view.View.OnClickListener EditorialClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model the URL and listener stay null, so the loader receives null
                // and the root loses its click handler.
                if (Editorial != null) {
                    // read Editorial::onBannerClick
                    if (editorialClickListener == null) {
                        editorialClickListener = new ItemEditorialBindingImpl.OnClickListenerImpl();
                    }
                    // One listener object is kept and re-pointed at each new model; setValue
                    // returns it because the model here is non-null.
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

    // forwards clicks to EditorialModel.onBannerClick
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixdevex.timmusic.presenter.model.EditorialModel value;
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.model.EditorialModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through a listener installed by executeBindings, which installs one
            // only after setValue received a non-null model.
            this.value.onBannerClick(arg0); 
        }
    }
    // dirty flags: 0x1L Editorial, 0x2L invalidate all
    private  long mDirtyFlags = -1L;
}
