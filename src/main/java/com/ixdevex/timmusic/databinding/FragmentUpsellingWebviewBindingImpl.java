/*
 * Binds a fragment layout that holds a toolbar, a title, a close image and a web view to an
 * UpsellingWebViewViewModel. The public constructor maps the inflated layout into six view slots,
 * passes five to the base class and keeps slot 0 as the root LinearLayout. Binding state lives in
 * mDirtyFlags, guarded by the instance lock. invalidateAll and model field changes set bits, and
 * hasPendingBindings reads them. executeBindings only clears them and updates no view.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.UpsellingWebViewViewModel;

public class FragmentUpsellingWebviewBindingImpl extends FragmentUpsellingWebviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0, the root, needs no id.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.upselling_webview_close, 4);
        sViewsWithIds.put(R.id.upselling_webview, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUpsellingWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentUpsellingWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the view model at index 0. Each cast must match the slot
        // given in sViewsWithIds; for example, slot 2 is R.id.empty and is passed as an ImageView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, then invalidateAll schedules the first pass.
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
        // 377 is the only variable id accepted; any other id returns false so the caller knows it
        // was ignored.
        if (377 == variableId) {
            setUpsellingwebview((UpsellingWebViewViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setUpsellingwebview(@Nullable UpsellingWebViewViewModel Upsellingwebview) {
        // Only stores the reference: no observer is registered and no dirty bit is set, so nothing
        // is rebound here.
        this.mUpsellingwebview = Upsellingwebview;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUpsellingwebview((UpsellingWebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUpsellingwebview(UpsellingWebViewViewModel Upsellingwebview, int fieldId) {
        // Field id 0, the whole observable changing, sets bit 0x1 and returns true so a rebind
        // follows; other ids are ignored.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // all bits set so that the first pass counts as fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
