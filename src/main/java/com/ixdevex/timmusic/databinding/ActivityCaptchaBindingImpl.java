/*
 * Binds a captcha view model to the captcha screen layout. The close button forwards clicks to the
 * model's close method, and the progress bar is shown only while the model reports loading.
 * Setters and change callbacks record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates only the views
 * whose bits are set. Bit 0x1 marks a new or wholly changed model, 0x2 the change routed for field
 * id 125, and 0x4 a full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

public class ActivityCaptchaBindingImpl extends ActivityCaptchaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Indices 3 and 4 are found by view id; mapBindings fills indices 0 to 2 from the layout's
        // binding tags, which the constructor clears with setTag(null) after reading.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.captcha_webView, 3);
        sViewsWithIds.put(R.id.error_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView2;
    /**
     * Cached across passes so each rebind reuses one listener object and only swaps the model it
     * calls.
     */
    private OnClickListenerImpl mCaptchaCloseAndroidViewViewOnClickListener;

    public ActivityCaptchaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots in index order: root layout, close button, progress bar, web view and error
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCaptchaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used by updateRegistration(0, ...) in setCaptcha to observe the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[1]
            , (android.webkit.WebView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.captchaClose.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs, which also discards the all-ones initial value; 0x4 is
            // inside both masks 0x7 and 0x5, so the next pass rewrites the progress bar and the
            // close listener.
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

    /**
     * Only variable id 36 is accepted; any other id returns false and leaves the binding
     * unchanged, and a value that is not a CaptchaViewModel makes the cast throw
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setCaptcha((com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCaptcha(@Nullable com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel Captcha) {
        // Moves the slot 0 observer from the old model to the new one, so later property changes
        // of this model reach onFieldChange with localFieldId 0.
        updateRegistration(0, Captcha);
        this.mCaptcha = Captcha;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCaptcha((com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCaptcha(com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel Captcha, int fieldId) {
        // Field id 0 means a change to the whole object and marks the model bit; id 125 marks only
        // 0x2, which refreshes the progress bar but not the close listener.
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
        // Taking and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int captchaViewVISIBLEMboundView2VISIBLEViewGONE = 0;
        com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel captcha = mCaptcha;
        android.view.View.OnClickListener captchaCloseAndroidViewViewOnClickListener = null;
        boolean captchaLoading = false;

        if ((dirtyFlags & 0x7L) != 0) {

                // With a null model no listener is built, so the local stays null and
                // setOnClickListener below removes any earlier listener.
                if ((dirtyFlags & 0x5L) != 0 && captcha != null) {
                    // reuse the cached click listener, bound to the current view model
                    if (mCaptchaCloseAndroidViewViewOnClickListener == null) {
                        mCaptchaCloseAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    captchaCloseAndroidViewViewOnClickListener = mCaptchaCloseAndroidViewViewOnClickListener.setValue(captcha);
                }

                // A null model leaves loading false, so the progress bar is hidden.
                if (captcha != null) {
                    // read captcha.loading
                    captchaLoading = captcha.isLoading();
                }
            if ((dirtyFlags & 0x7L) != 0) {
                if (captchaLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read captcha.loading ? View.VISIBLE : View.GONE
                captchaViewVISIBLEMboundView2VISIBLEViewGONE = ((captchaLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a loading model gives View.VISIBLE; a model that is not loading, or no
            // model at all, gives View.GONE.
            this.mboundView2.setVisibility(captchaViewVISIBLEMboundView2VISIBLEViewGONE);
        }
        // Mask 0x5 skips this for a change that set only 0x2, leaving the current listener in
        // place.
        if ((dirtyFlags & 0x5L) != 0) {

            this.captchaClose.setOnClickListener(captchaCloseAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel value;
        /**
         * Returns null for a null model, so the caller clears the listener rather than installing
         * one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the close method of whichever model setValue last
            // stored.
            this.value.close(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
