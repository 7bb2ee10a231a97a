/*
 * Binds the strong-login screen's views to a LoginStrongCtaViewModel. The constructor resolves
 * fifteen view slots from the layout and schedules a first pass. setLoginStrong or setVariable
 * attaches the model and observes it as local field 0, and each property callback arrives through
 * onFieldChange, which marks bits in mDirtyFlags. executeBindings then takes and clears those bits
 * under the object lock and pushes only the affected values to the views: title text, password
 * input type and eye icon, captcha box alpha, check icon and clickability, the enter button's
 * enabled state, and the click and text listeners that call back into the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.cubomusica.R;

/**
 * Only views reached by an expression are written in executeBindings; the rest are merely located
 * and handed to the base constructor.
 */
public class FragmentLoginStrongBindingImpl extends FragmentLoginStrongBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 10 to 14 in the bindings array,
        // after the bound views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.logo, 11);
        sViewsWithIds.put(R.id.login_strong_password_layout, 12);
        sViewsWithIds.put(R.id.oppure, 13);
        sViewsWithIds.put(R.id.read_terms_and_condtions_links, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The root scroll view and the captcha check image at slot 7 are held here because
     * executeBindings writes the image and the constructor clears both tags.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private OnClickListenerImpl mLoginStrongOnShowPasswordClickedAndroidViewViewOnClickListener;
    /**
     * Each listener stub is created on first need and then reused, with only its target model
     * swapped through setValue.
     */
    private OnClickListenerImpl1 mLoginStrongOnOpenCaptchaClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mLoginStrongOnSigninClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mLoginStrongOnForgotPasswordClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mLoginStrongOnRegisterClickAndroidViewViewOnClickListener;
    private OnTextChangedImpl mLoginStrongOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    private OnTextChangedImpl1 mLoginStrongOnUsernameTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Bits 0x1 (model replaced), 0x2 to 0x10 (single model properties, see onChangeLoginStrong)
     * and 0x20 (everything) are inputs. Higher bits are set only on the local copy inside
     * executeBindings, to record which side of a conditional was taken.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginStrongBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count and covers indices 0 through 14, which the constructor below reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentLoginStrongBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the view model, at index 0, is
        // observed. Each bindings index cast here must match the slot the layout gave that view,
        // or the cast fails.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[13]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clearing the tags the layout used to mark bound views leaves them free for other use
        // once the views are located.
        this.loginStrongCaptchaBox.setTag(null);
        this.loginStrongEnterBtn.setTag(null);
        this.loginStrongForgotPasswordText.setTag(null);
        this.loginStrongMessage.setTag(null);
        this.loginStrongPassword.setTag(null);
        this.loginStrongRegisterText.setTag(null);
        this.loginStrongShowPswText.setTag(null);
        this.loginStrongUsername.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Schedules a first full pass so every bound view is set before any model is attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x20, so this single bit refreshes
                // all views in the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any dirty bit is set; there are no child bindings to consult.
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
        // Only variable id 130 is handled; any other id leaves the binding unchanged and reports
        // false.
        if (130 == variableId) {
            setLoginStrong((com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginStrong(@Nullable com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel LoginStrong) {
        // Moves observation on local field 0 from the previous model to the new one, so that its
        // later property changes reach onFieldChange.
        updateRegistration(0, LoginStrong);
        this.mLoginStrong = LoginStrong;
        synchronized(this) {
            // 0x1 is part of every mask in executeBindings, so replacing the model re-evaluates
            // all bindings, including the listener stubs.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 130 as setVariable, so observers of this binding hear of the model
        // swap.
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; other indices are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginStrong((com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginStrong(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel LoginStrong, int fieldId) {
        // Field id 0 signals that all properties may have changed, so it is treated like a model
        // replacement.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            // Bit 0x2 is tested only through mask 0x23, so this change refreshes just the title
            // text.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 192) {
            // Bit 0x4 feeds mask 0x25: the password input type and the eye icon.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 252) {
            // Bit 0x8 feeds masks 0x39 and 0x29: requiredInfoFilled, the enter button state, the
            // captcha box alpha and the captcha click handling.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 37) {
            // Bit 0x10 feeds masks 0x31 and 0x39: captcha status, check icon and enter button
            // state.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unknown field ids return false, so no rebind is requested for them.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; any change that arrives during this pass sets
            // bits again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel LoginStrong = mLoginStrong;
        boolean requiredInfoFilled = false;
        boolean captchaValid = false;
        boolean enterCaptchaValid = true;
        boolean enterBtnEnabled = false;
        boolean passwordVisible = false;
        float captchaBoxAlpha = 0.0f;
        int passwordInputType = 0;
        android.view.View.OnClickListener LoginStrongOnShowPasswordCl = null;
        android.view.View.OnClickListener LoginStrongOnSigninClickedAndroidViewViewOnClickListener2 = null;
        android.view.View.OnClickListener LoginStrongOnOpenCaptchaCl = null;
        android.view.View.OnClickListener LoginStrongOnRegisterClickAnd = null;
        android.view.View.OnClickListener LoginStrongOnForgotPasswordCli = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged LoginStrongOnPasswordTextChangedAnd = null;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged LoginStrongOnUsernameTextChangedA = null;
        com.ixdevex.timmusic.view.login.LoginStrongView.CaptchaStatus LoginStrongCaptchaStatus = null;
        android.graphics.drawable.Drawable LoginStrongShowPswTextAndroidD = null;
        android.graphics.drawable.Drawable captchaCheckDrawable = null;
        java.lang.String LoginStrongTitle = null;

        // 0x3f covers every input bit; the branch bits are still clear at this point.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Listeners are rebuilt only when the model was replaced or everything was
            // invalidated. With a null model they stay null and are cleared from the views below.
            if ((dirtyFlags & 0x21L) != 0 && LoginStrong != null) {
                if (mLoginStrongOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mLoginStrongOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                LoginStrongOnPasswordTextChangedAnd = mLoginStrongOnPasswordTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(LoginStrong);
                if (mLoginStrongOnUsernameTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    mLoginStrongOnUsernameTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl1();
                }
                LoginStrongOnUsernameTextChangedA = mLoginStrongOnUsernameTextChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(LoginStrong);
                if (mLoginStrongOnShowPasswordClickedAndroidViewViewOnClickListener == null) {
                    mLoginStrongOnShowPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                LoginStrongOnShowPasswordCl = mLoginStrongOnShowPasswordClickedAndroidViewViewOnClickListener.setValue(LoginStrong);
                if (mLoginStrongOnSigninClickedAndroidViewViewOnClickListener == null) {
                    mLoginStrongOnSigninClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                }
                LoginStrongOnSigninClickedAndroidViewViewOnClickListener2 = mLoginStrongOnSigninClickedAndroidViewViewOnClickListener.setValue(LoginStrong);
                if (mLoginStrongOnForgotPasswordClickedAndroidViewViewOnClickListener == null) {
                    mLoginStrongOnForgotPasswordClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                }
                LoginStrongOnForgotPasswordCli = mLoginStrongOnForgotPasswordClickedAndroidViewViewOnClickListener.setValue(LoginStrong);
                if (mLoginStrongOnRegisterClickAndroidViewViewOnClickListener == null) {
                    mLoginStrongOnRegisterClickAndroidViewViewOnClickListener = new OnClickListenerImpl4();
                }
                LoginStrongOnRegisterClickAnd = mLoginStrongOnRegisterClickAndroidViewViewOnClickListener.setValue(LoginStrong);
            }
            if ((dirtyFlags & 0x39L) != 0) {
                if (LoginStrong != null) {
                    requiredInfoFilled = LoginStrong.isRequiredInfoFilled();
                }
                // 0x800 records the filled case; it later forces a fresh captcha read for the
                // enter button.
                if (requiredInfoFilled) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                if ((dirtyFlags & 0x29L) != 0) {
                    if (requiredInfoFilled) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                    // Dims the captcha box to half opacity until the required info is filled; a
                    // null model counts as not filled.
                    captchaBoxAlpha = requiredInfoFilled ? 1.0f : 0.5f;
                }
            }
            // The captcha opener is kept with mask 0x29 because its view's clickability is set
            // together with it and depends on requiredInfoFilled.
            if ((dirtyFlags & 0x29L) != 0 && LoginStrong != null) {
                if (mLoginStrongOnOpenCaptchaClickedAndroidViewViewOnClickListener == null) {
                    mLoginStrongOnOpenCaptchaClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                LoginStrongOnOpenCaptchaCl = mLoginStrongOnOpenCaptchaClickedAndroidViewViewOnClickListener.setValue(LoginStrong);
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (LoginStrong != null) {
                    // With a null model passwordVisible stays false, giving hidden input and the
                    // eye_on icon.
                    passwordVisible = LoginStrong.isPasswordVisible();
                }
                if (passwordVisible) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                // The eye_off icon shows while the password is visible and eye_on while it is
                // hidden.
                LoginStrongShowPswTextAndroidD = ((passwordVisible) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginStrongShowPswText.getContext(), R.drawable.eye_off)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(loginStrongShowPswText.getContext(), R.drawable.eye_on)));
                // visible password text : text password
                passwordInputType = ((passwordVisible) ? (145) : (129));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (LoginStrong != null) {
                    LoginStrongCaptchaStatus = LoginStrong.getCaptchaStatus();
                }
                // A null status, including a null model, counts as not valid.
                captchaValid = LoginStrongCaptchaStatus == com.ixdevex.timmusic.view.login.LoginStrongView.CaptchaStatus.VALID;
                if (captchaValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                captchaCheckDrawable = ((captchaValid) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_captcha_check_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_captcha_check_off)));
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (LoginStrong != null) {
                        LoginStrongTitle = LoginStrong.getTitle();
                    }
            }
        }

        // When required info is filled, the captcha status is read here because it may not have
        // been read above. For example, if only 0x8 is dirty, the 0x31 block is skipped and
        // captchaValid still holds its default false, which would wrongly disable the enter
        // button.
        if ((dirtyFlags & 0x800L) != 0) {
                if (LoginStrong != null) {
                    LoginStrongCaptchaStatus = LoginStrong.getCaptchaStatus();
                }
                enterCaptchaValid = LoginStrongCaptchaStatus == com.ixdevex.timmusic.view.login.LoginStrongView.CaptchaStatus.VALID;
            if ((dirtyFlags & 0x31L) != 0) {
                if (enterCaptchaValid) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            // In the not-filled case this value is ignored, because enterBtnEnabled becomes false
            // regardless.
            enterCaptchaValid = captchaValid;
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // enter is enabled only with the required info filled and a valid captcha
            enterBtnEnabled = requiredInfoFilled ? enterCaptchaValid : false;
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

                // api target 11

                if(getBuildSdkInt() >= 11) {

                    // Alpha is applied only when the build SDK level is 11 or higher.
                    this.loginStrongCaptchaBox.setAlpha(captchaBoxAlpha);
                }
            // Besides the listener, the clickable flag is set to requiredInfoFilled, so the check
            // image ignores taps until the fields are filled.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView7, LoginStrongOnOpenCaptchaCl, requiredInfoFilled);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // api target 1

            this.loginStrongEnterBtn.setEnabled(enterBtnEnabled);
        }
        // Listeners and text watchers change only with the model, so they are reapplied only on
        // bits 0x1 or 0x20.
        if ((dirtyFlags & 0x21L) != 0) {
            // api target 1

            this.loginStrongEnterBtn.setOnClickListener(LoginStrongOnSigninClickedAndroidViewViewOnClickListener2);
            this.loginStrongForgotPasswordText.setOnClickListener(LoginStrongOnForgotPasswordCli);
            // Only the on-text-changed callback is installed; the before, after and
            // inverse-binding slots are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginStrongPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)LoginStrongOnPasswordTextChangedAnd, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.loginStrongRegisterText.setOnClickListener(LoginStrongOnRegisterClickAnd);
            this.loginStrongShowPswText.setOnClickListener(LoginStrongOnShowPasswordCl);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginStrongUsername, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)LoginStrongOnUsernameTextChangedA, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginStrongMessage, LoginStrongTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // api target 3

            if(getBuildSdkInt() >= 3) {

                // Switches between visible and hidden password input as passwordVisible flips.
                this.loginStrongPassword.setInputType(passwordInputType);
            }
            // The eye drawable is set as the toggle's background, not as text or a compound
            // drawable.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loginStrongShowPswText, (LoginStrongShowPswTextAndroidD));
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // api target 1

            this.mboundView7.setImageDrawable(captchaCheckDrawable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model this stub forwards to; setValue replaces it on each rebind.
         */
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        /**
         * Returns null for a null model, so the view receives no listener rather than one whose
         * onClick would reach a null value.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the model unchanged.
            this.value.onShowPasswordClicked(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks on the captcha check image to onOpenCaptchaClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onOpenCaptchaClicked(arg0); 
        }
    }
    /**
     * Same pattern; forwards enter button clicks to onSigninClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSigninClicked(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks on the forgot-password text to onForgotPasswordClicked.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnClickListenerImpl3 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForgotPasswordClicked(arg0); 
        }
    }
    /**
     * Same pattern; forwards clicks on the register text to onRegisterClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnClickListenerImpl4 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRegisterClick(arg0); 
        }
    }
    /**
     * Text-change stub for the password field; it forwards to onPasswordTextChanged.
     */
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnTextChangedImpl setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            // Forwards the text and the start, before and count arguments unchanged.
            this.value.onPasswordTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
    /**
     * Text-change stub for the username field; it forwards to onUsernameTextChanged.
     */
    public static class OnTextChangedImpl1 implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        private com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value;
        public OnTextChangedImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence arg0, int arg1, int arg2, int arg3) {
            this.value.onUsernameTextChanged(arg0, arg1, arg2, arg3); 
        }
    }
}
