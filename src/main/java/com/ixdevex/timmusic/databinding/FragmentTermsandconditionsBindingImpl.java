/*
 * Binds a TermsAndConditionsViewModel to a layout whose only bound value is the URL loaded into a
 * WebView. setTermsandconditions observes the model and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings loads the URL whenever either bit is set.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTermsandconditionsBindingImpl extends FragmentTermsandconditionsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is found by id at slot 2; the web view at slot 1 and the root at slot 0 are
        // found by tag, which gives a 3-slot array.
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.toolbar, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentTermsandconditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentTermsandconditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed slot, holding the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 344 is the id of the terms variable; other ids return false.
        if (344 == variableId) {
            setTermsandconditions((com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTermsandconditions(@Nullable com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel Termsandconditions) {
        updateRegistration(0, Termsandconditions);
        this.mTermsandconditions = Termsandconditions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(344);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTermsandconditions((com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTermsandconditions(com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel Termsandconditions, int fieldId) {
        // Only a change notice with field id 0 marks the model dirty; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String termsandconditionsTermsUrl = null;
        com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel termsandconditions = mTermsandconditions;

        if ((dirtyFlags & 0x3L) != 0) {


                if (termsandconditions != null) {
                    // read termsandconditions.termsUrl
                    termsandconditionsTermsUrl = termsandconditions.getTermsUrl();
                }
        }
        // Every model change or invalidation calls loadUrl again, even when the URL has not
        // changed; with a null model the null URL is still passed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.webview.loadUrl(termsandconditionsTermsUrl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
