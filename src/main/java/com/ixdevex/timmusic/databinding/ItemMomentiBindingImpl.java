/*
 * Binds one MomentiModel to a list item: the cover and icon images, a title text view, and a click
 * listener on the root layout. setMomenti, reached directly or through setVariable, registers the
 * model as observed slot 0, sets the whole-model dirty bit and asks for a rebind. Property changes
 * from the model arrive through onFieldChange and set one bit per property. executeBindings takes
 * the dirty mask under the lock, clears it, and pushes only the values whose bits are set, so the
 * model is read during the binding pass and not at the moment it changes.
 */
package com.ixdevex.timmusic.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.ixdevex.timmusic.presenter.momenti.MomentiModel;
import com.ixdevex.timmusic.utils.MyBindingAdapterUtils;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Keeps the two views the base class does not expose (root layout and title text), one reusable
 * click listener, and a dirty mask whose bits are listed in the flag mapping at the end.
 */
public class ItemMomentiBindingImpl extends ItemMomentiBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final PercentRelativeLayout mboundView0;
    @NonNull
    private final TimMusicTextView mboundView3;
    // listeners
    private OnClickListenerImpl mMomentiOnContentClickAndroidViewViewOnClickListener;

    public ItemMomentiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views, and their array indices are used below: 0 is the root
        // layout, 1 the cover, 2 the icon and 3 the title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMomentiBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the single observable slot, used by the model at index 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // Each bound view has its tag cleared once it has been located, so the tag is left free
        // for other use.
        this.cover.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (PercentRelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TimMusicTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first binding pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is contained in every mask that executeBindings tests (0x1f, 0x19, 0x15,
                // 0x13, 0x11), so a full invalidation refreshes each view.
                mDirtyFlags = 0x10L;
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
        // 137 is the id of the momenti variable; any other id returns false so the caller knows it
        // was not consumed.
        if (137 == variableId) {
            setMomenti((MomentiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMomenti(@Nullable MomentiModel Momenti) {
        updateRegistration(0, Momenti);
        this.mMomenti = Momenti;
        synchronized(this) {
            // 0x1 is also in every mask, so replacing the model refreshes all four bindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMomenti((MomentiModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the model's property ids to dirty bits: 0 (whole object) to 0x1, 52 to 0x2, 109 to 0x4
     * and 352 to 0x8. Returning true requests a rebind, and unknown ids return false.
     */
    private boolean onChangeMomenti(MomentiModel Momenti, int fieldId) {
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
            // Swapping the mask out under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String momentiGetCoverUrl = null;
        SpannableString momentiGetTitle = null;
        java.lang.String momentiGetIcon = null;
        MomentiModel momenti = mMomenti;
        OnClickListenerImpl momentiOnContentClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: a title change alone sets 0x8; 0x8 & 0x19 is nonzero, so the title is read
            // again, while 0x8 & 0x15 is 0, so the icon is not touched.
            if ((dirtyFlags & 0x19L) != 0 && momenti != null) {
                // read momenti.title
                momentiGetTitle = momenti.getTitle();
            }
            if ((dirtyFlags & 0x15L) != 0 && momenti != null) {
                // read momenti.icon
                momentiGetIcon = momenti.getIcon();
            }
            if ((dirtyFlags & 0x11L) != 0 && momenti != null) {
                // the click listener is created once and reused
                if (mMomentiOnContentClickAndroidViewViewOnClickListener == null) {
                    mMomentiOnContentClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // The guard above ensures momenti is non-null, so setValue returns the listener
                // itself.
                momentiOnContentClickAndroidViewViewOnClickListener = mMomentiOnContentClickAndroidViewViewOnClickListener.setValue(momenti);
            }
            if ((dirtyFlags & 0x13L) != 0 && momenti != null) {
                // read momenti.coverUrl
                momentiGetCoverUrl = momenti.getCoverUrl();
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The URL stays null when the model is null, and the image loader receives that null.
            MyBindingAdapterUtils.loadImageWithPicasso(this.cover, momentiGetCoverUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            MyBindingAdapterUtils.loadImageWithPicasso(this.icon, momentiGetIcon);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // With no model the listener is null, which removes click handling from the row.
            this.mboundView0.setOnClickListener(momentiOnContentClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, momentiGetTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MomentiModel value;
        /**
         * Returns null for a null model, so no listener is attached to the view in that case.
         */
        public OnClickListenerImpl setValue(MomentiModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            // Forwards the click to the model held at the last binding pass.
            this.value.onContentClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): momenti
        flag 1 (0x2L): momenti.coverUrl
        flag 2 (0x4L): momenti.icon
        flag 3 (0x8L): momenti.title
        flag 4 (0x10L): null
    flag mapping end*/
}
