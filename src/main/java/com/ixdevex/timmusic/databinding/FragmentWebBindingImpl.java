/*
 * Binds a fragment layout that includes layout_toolbar_custom_title and holds a WebView to a
 * WebViewModel, loading the model's webUrl into the view. Two local fields are observed: the model
 * at index 0 and the included toolbar binding at index 1. Changes set bits in mDirtyFlags under
 * the instance lock. executeBindings copies and clears those bits, reloads the page when a
 * URL-related bit is set, then runs the toolbar binding's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also forward to the toolbar binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.home.WebViewModel;

public class FragmentWebBindingImpl extends FragmentWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Root slot 0 contains the include, whose binding goes into slot 2 of the three-slot
        // array. The WebView fills slot 1 by tag, since no ids are mapped.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_custom_title"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_custom_title});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) bindings[2]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included binding so its changes arrive in onFieldChange as local field 1.
        setContainedBinding(this.toolbarSettings);
        this.webview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are 0x1 for the model replaced or changed, 0x2 for the toolbar changed,
                // 0x4 for webUrl changed (field 391) and 0x8 for a full invalidation.
                mDirtyFlags = 0x8L;
        }
        toolbarSettings.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarSettings.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (390 == variableId) {
            setWeb((WebViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setWeb(@Nullable WebViewModel Web) {
        // Observes the new model as local field 0, dropping the observation of any previous one,
        // before storing it and marking bit 0x1.
        updateRegistration(0, Web);
        this.mWeb = Web;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(390);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSettings.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWeb((WebViewModel) object, fieldId);
            case 1 :
                return onChangeToolbarSettings((com.ixdevex.timmusic.databinding.LayoutToolbarCustomTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWeb(WebViewModel Web, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 391) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarSettings(LayoutToolbarCustomTitleBinding ToolbarSettings, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webUrlGet = null;
        com.ixdevex.timmusic.presenter.home.WebViewModel web = mWeb;

        // Mask 0xd covers bits 0x1, 0x4 and 0x8 but not 0x2. A toolbar-only change (0x2 & 0xd = 0)
        // leaves the page alone, while setWeb (0x1) or a webUrl change (0x4) reloads it.
        if ((dirtyFlags & 0xdL) != 0) {



                if (web != null) {
                    // read web.webUrl
                    webUrlGet = web.getWebUrl();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.webview.loadUrl(webUrlGet);
        }
        // Runs the included toolbar binding after this binding's own view is updated.
        executeBindingsOn(toolbarSettings);
    }
    // all bits set so that the first pass counts as fully dirty
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
