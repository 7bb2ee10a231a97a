/*
 * Binds a fragment layout whose WebView loads the URL held by an ExternalWebViewViewModel. The
 * constructor maps the inflated views into an array, hands the typed views to the parent, and
 * forces a first bind with invalidateAll. Setting the model, or a change notification from it,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and calls loadUrl whenever the model bit or the full-invalidate bit is set.
 */
package com.ixdevex.timmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.ExternalWebViewViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public class FragmentExternalWebViewBindingImpl extends FragmentExternalWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its index in the array mapBindings returns, and indexes 2
        // to 5 feed the toolbar, image, title and close container in the parent constructor. Index
        // 1, the WebView, is not listed here and is found by its tag.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.external_webview_close, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentExternalWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sizes the bindings array and matches indexes 0 to 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentExternalWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, the one setExternalwebview registers the model
        // in.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (WebView) bindings[1]
            , (FrameLayout) bindings[5]
            , (Toolbar) bindings[2]
            , (TimMusicTextView) bindings[4]
            );
        this.externalWebview.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll assigns rather than ORs, so the all-ones start value of mDirtyFlags is
        // replaced by 0x2 before the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit and lies inside mask 0x3, so the WebView loads
                // even when no model has been set.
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
        // Only id 89 is accepted; any other id returns false so the caller knows the variable was
        // not applied here.
        if (89 == variableId) {
            setExternalwebview((ExternalWebViewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setExternalwebview(@Nullable ExternalWebViewViewModel Externalwebview) {
        // Slot 0 moves the change listener to the new model, so its later notifications reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Externalwebview);
        this.mExternalwebview = Externalwebview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeExternalwebview((ExternalWebViewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeExternalwebview(ExternalWebViewViewModel ExternalwebviewObj, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other property return false
        // and do not reload the page.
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
        // Flags are read and cleared in one locked step, so a setter running during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String externalwebviewUrl = null;
        ExternalWebViewViewModel externalwebview = mExternalwebview;

        if ((dirtyFlags & 0x3L) != 0) {

                if (externalwebview != null) {
                    // read externalwebview.url
                    externalwebviewUrl = externalwebview.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, externalwebviewUrl stays null and is still passed to loadUrl.
            this.externalWebview.loadUrl(externalwebviewUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): externalwebview
        flag 1 (0x2L): null
    flag mapping end*/
}
