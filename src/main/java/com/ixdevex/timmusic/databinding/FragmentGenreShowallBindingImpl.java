/*
 * Binds a GenreShowAllModel to a layout whose root RelativeLayout holds one RecyclerView, passing
 * the model's media contents list and a divider drawable to that list through
 * MyBindingAdapterUtils. Setting the model, or a change reported by the model or its list, sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits
 * under the instance lock and runs only the work they select. Observer slot 0 watches the model
 * and slot 1 watches its media contents list.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGenreShowallBindingImpl extends FragmentGenreShowallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings fills
        // bindings from tagged views alone: index 0 is the root and index 1 is the RecyclerView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentGenreShowallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGenreShowallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 sizes the observer slots, matching slots 0 and 1 used by
        // updateRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.categoryRecyclerview.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 belongs to no variable and is set only here. Because the 0x7 mask includes
                // it, a full invalidate both loads the divider and pushes the current list, even
                // when it is null before any model is set.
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
        // 300 is the binding id of the showall variable
        if (300 == variableId) {
            setShowall((com.ixdevex.timmusic.presenter.genre.GenreShowAllModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowall(@Nullable com.ixdevex.timmusic.presenter.genre.GenreShowAllModel Showall) {
        // Moves the slot 0 observer from the previous model to this one, so the new model's
        // changes reach onFieldChange case 0.
        updateRegistration(0, Showall);
        this.mShowall = Showall;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the model, 1 for its list.
        switch (localFieldId) {
            case 0 :
                return onChangeShowall((com.ixdevex.timmusic.presenter.genre.GenreShowAllModel) object, fieldId);
            case 1 :
                return onChangeShowallMediaContents((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowall(com.ixdevex.timmusic.presenter.genre.GenreShowAllModel Showall, int fieldId) {
        // Only fieldId 0, which means all properties changed, marks the model dirty. Any other
        // property id returns false and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowallMediaContents(androidx.databinding.ObservableList ShowallMediaContents, int fieldId) {
        // Any change to the observed list arrives with fieldId 0 and sets 0x2, so adding or
        // removing items re-runs setMediaContentData.
        if (fieldId == 0) {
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
            // The flags are copied and cleared inside the lock, so a change that lands while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableCategoryRecyclerviewContextRDrawableDivider = null;
        com.ixdevex.timmusic.presenter.genre.GenreShowAllModel Showall = mShowall;
        androidx.databinding.ObservableList showallMediaContents = null;

        // Any of model, list or invalidate (0x7) re-reads the list. With a null model,
        // showallMediaContents stays null and the adapter receives null.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read Showall != null
                    boolean ShowallJavaLangObjectNull = false;
                    // read Showall
                    ShowallJavaLangObjectNull = (Showall) != (null);
                    if (ShowallJavaLangObjectNull) {


                        showallMediaContents = Showall.getMediaContents();
                    }
            // Re-registering slot 1 on each pass moves the list observer to whatever list the
            // model now returns, dropping the old one.
            updateRegistration(1, showallMediaContents);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setMediaContentData(this.categoryRecyclerview, showallMediaContents);
        }
        // Only invalidateAll (0x4) or the initial all-ones flags reach this branch, so the divider
        // drawable is resolved from the RecyclerView's context once per full invalidate, not on
        // each list change.
        if ((dirtyFlags & 0x4L) != 0) {

                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(categoryRecyclerview.getContext(), R.drawable.divider)
                androidxAppcompatResourcesGetDrawableCategoryRecyclerviewContextRDrawableDivider = androidx.appcompat.content.res.AppCompatResources.getDrawable(categoryRecyclerview.getContext(), com.ixdevex.cubomusica.R.drawable.divider);

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.setDividerDrawable(this.categoryRecyclerview, androidxAppcompatResourcesGetDrawableCategoryRecyclerviewContextRDrawableDivider);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Showall
        flag 1 (0x2L): Showall.mediaContents
        flag 2 (0x4L): null
    flag mapping end*/
}
