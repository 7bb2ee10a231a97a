/*
 * Binds the login screen to a login view model, showing the progress bar at slot 1 only while the
 * model reports loading. setLogin and model change notifications set bits in mDirtyFlags.
 * executeBindings takes a snapshot of those bits, reads isLoading once if any of the three is set,
 * and maps the result to VISIBLE or GONE. With no model the bar is hidden.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No included layouts here; only the container is resolved by id, into slot 2 after the
        // two tagged views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView1;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the login model.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which the 0x7 mask in executeBindings catches.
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
        if (126 == variableId) {
            setLogin((com.ixdevex.timmusic.presenter.login.LoginActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLogin(@Nullable com.ixdevex.timmusic.presenter.login.LoginActivityViewModel Login) {
        // Observes the new model under local id 0, so its notifications reach onChangeLogin.
        updateRegistration(0, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLogin((com.ixdevex.timmusic.presenter.login.LoginActivityViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLogin(com.ixdevex.timmusic.presenter.login.LoginActivityViewModel Login, int fieldId) {
        // Field id 0 is a whole-object change and sets the model bit. Field 125, listed as
        // login.loading in the flag mapping, sets 0x2. Either bit, like 0x4, triggers the
        // visibility update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 125) {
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
        int javaLangBooleanFalseIntVisibilitygoneIntVisibilityvisibleJavaLangObjectNull = 0;
        com.ixdevex.timmusic.presenter.login.LoginActivityViewModel login = mLogin;
        boolean loginLoadingBoolean = false;

        // A null model leaves loginLoadingBoolean false, so the bar becomes GONE. Example: a
        // snapshot of 0x2 with isLoading returning true gives VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {


            if (login != null) {
                // read login.loading
                loginLoadingBoolean = login.isLoading();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(loginLoadingBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read login.loading ? View.VISIBLE : View.GONE
                javaLangBooleanFalseIntVisibilitygoneIntVisibilityvisibleJavaLangObjectNull = ((loginLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x7 mask as the block above, so the computed visibility is applied
        // whenever the model, loading or invalidate-all bit was set.
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.setVisibility(javaLangBooleanFalseIntVisibilitygoneIntVisibilityvisibleJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): login
        flag 1 (0x2L): login.loading
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
