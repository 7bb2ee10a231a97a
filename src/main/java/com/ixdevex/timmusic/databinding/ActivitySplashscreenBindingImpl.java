/*
 * Binds the splash screen layout to a SplashCtaViewModel. setSplash stores and observes the model,
 * and property changes on it set bits in mDirtyFlags. executeBindings then reads and clears those
 * bits, pulls showLoading and offlineError from the model, and sets the visibility of the progress
 * bar, a text view and the offline container. An included no-connection layout has its own
 * binding, which gets the same model and is invalidated, rebound and given the lifecycle owner
 * along with this one. The bits are 0x1 for a new model, 0x2 for a loading change, 0x4 for an
 * offline-error change and 0x8 for a full invalidation.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

public class ActivitySplashscreenBindingImpl extends ActivitySplashscreenBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot array has 8 entries; the include sits inside the view at slot 3
        // (offlineContainer), and its binding is stored in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(3, 
            new String[] {"login_noconnection"},
            new int[] {4},
            new int[] {com.ixdevex.cubomusica.R.layout.login_noconnection});
        // Views that have ids but no binding expressions get slots 5 to 7, so the constructor can
        // pass them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.splash_layout, 5);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.splash_header_layout, 6);
        sViewsWithIds.put(com.ixdevex.cubomusica.R.id.splash_logo, 7);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    @androidx.annotation.NonNull
    private final com.ixdevex.timmusic.widget.TimMusicTextView mboundView2;
    @androidx.annotation.Nullable
    private final com.ixdevex.timmusic.databinding.LoginNoconnectionBinding mboundView3;

    public ActivitySplashscreenBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySplashscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the model registered by setSplash.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.ixdevex.timmusic.databinding.LoginNoconnectionBinding) bindings[4];
        setContainedBinding(this.mboundView3);
        this.offlineContainer.setTag(null);
        this.splashProgress.setTag(null);
        setRootTag(root);
        // Called last, after every view field is assigned, because it touches mboundView3 and
        // schedules executeBindings, which reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask in executeBindings (0xd, 0xb, 0x9), so one
                // invalidation refreshes all views and passes the model to the include. Plain
                // assignment also drops any narrower bits already pending.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, since executeBindings runs it through
        // executeBindingsOn.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 321 is the only variable id this binding accepts; any other id returns false.
        if (321 == variableId) {
            setSplash((com.ixdevex.timmusic.presenter.SplashCtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSplash(@androidx.annotation.Nullable com.ixdevex.timmusic.presenter.SplashCtaViewModel Splash) {
        // Moves the slot-0 observer from the previous model to this one, so later property changes
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Splash);
        this.mSplash = Splash;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(321);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSplash((com.ixdevex.timmusic.presenter.SplashCtaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplash(com.ixdevex.timmusic.presenter.SplashCtaViewModel Splash, int fieldId) {
        // Field id 0 means any property may have changed and is treated like a new model (0x1).
        // 282 sets 0x2, which only the loading mask 0xb tests, and 183 sets 0x4, which only the
        // offline mask 0xd tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 282) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // views update sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean splashOfflineError = false;
        int boltinRootSetVisibility1 = 0;
        int boltinRootSetVisibility = 0;
        int boltinRootSetVisibility1SplashOfflineErrorViewVISIBLEViewGONE = 0;
        boolean splashShowLoading = false;
        com.ixdevex.timmusic.presenter.SplashCtaViewModel splash = mSplash;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. After only an offline-error change (0x4) this branch runs and the
            // 0xb branch does not, so the progress views keep their visibility. A null model
            // leaves the flag false, and the container becomes GONE.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (splash != null) {
                        // read splash.offlineError
                        splashOfflineError = splash.isOfflineError();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(splashOfflineError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read splashOfflineError ? View.VISIBLE : View.GONE
                    boltinRootSetVisibility1 = (splashOfflineError) ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read boltinRootSetVisibility1 == View.VISIBLE ? View.VISIBLE : View.GONE
                    boltinRootSetVisibility1SplashOfflineErrorViewVISIBLEViewGONE = ((boltinRootSetVisibility1) == (android.view.View.VISIBLE)) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xb = 0x1|0x2|0x8; a null model leaves splashShowLoading false.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (splash != null) {
                        // read splash.showLoading
                        splashShowLoading = splash.isShowLoading();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(splashShowLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read splashShowLoading ? View.VISIBLE : View.INVISIBLE
                    boltinRootSetVisibility = (splashShowLoading) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }

        // When not loading, the views become INVISIBLE rather than GONE, so the text and the
        // progress bar keep their space in the layout.
        if ((dirtyFlags & 0xbL) != 0) {

            this.mboundView2.setVisibility(boltinRootSetVisibility);
            this.splashProgress.setVisibility(boltinRootSetVisibility);
        }
        // The include receives the model only when the model was replaced or everything was
        // invalidated, not on single property changes.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setSplash(splash);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.offlineContainer.setVisibility(boltinRootSetVisibility1SplashOfflineErrorViewVISIBLEViewGONE);
        }
        // Runs the include's pending bindings in the same pass, after it may have received the
        // model above.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
