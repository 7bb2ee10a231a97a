/*
 * Keeps a login form's views in step with a LoginLightViewModel: six check boxes, a message text,
 * an EditText, four link texts and an enter button. setLoginLight registers the model as observed
 * local field 0 and sets a dirty bit. onChangeLoginLight maps each property notification from the
 * model to its own bit in mDirtyFlags. executeBindings takes and clears those bits under the
 * object lock and pushes into the views only the values whose masks match. Bit 0x1000, set by
 * invalidateAll, is in every mask, so a full rebind refreshes everything, while clicks and check
 * changes flow back to the model through small nested listener classes.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.cubomusica.R;

/**
 * Binds the layout's views, which the superclass holds as fields, to a single variable: the login
 * view model kept in the inherited mLoginLight.
 */
public class FragmentLoginLightBindingImpl extends FragmentLoginLightBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings and
     * hasPendingBindings only has to check this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 14 to 18 of the bindings array for views found by id. The constructor
     * reads slots 0 to 13 from tagged views and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers must match the casts in the private constructor, where slot 14 becomes the
        // Toolbar and slot 16 the ScrollView. Changing one side alone puts the wrong view in a
        // field or fails the cast.
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.toolbar_title, 15);
        sViewsWithIds.put(R.id.screenLayout, 16);
        sViewsWithIds.put(R.id.text_light_checkbox_header_yes, 17);
        sViewsWithIds.put(R.id.text_light_checkbox_header_no, 18);
    }
    /**
     * Each listener wrapper is created the first time a non-null model is bound and is then
     * reused. Later binds only swap the target model through setValue, so a rebind allocates no
     * new listeners.
     */
    @Nullable
    private OnClickListenerImpl mLoginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl mLoginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl1 mLoginLightOnPrivacyInfoClickAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl5 mLoginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl2 mLoginLightOnPromoInfoClickAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl4 mLoginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl2 mLoginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnCheckedChangeListenerImpl1 mLoginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl4 mLoginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener;
    @Nullable
    private OnCheckedChangeListenerImpl3 mLoginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;
    @Nullable
    private OnClickListenerImpl3 mLoginLightOnSignupClickedAndroidViewViewOnClickListener;

    /**
     * Holds one bit per observed input: 0x1 is the model reference, 0x2 to 0x800 are single model
     * properties (see onChangeLoginLight), and 0x1000 is a full invalidation. It starts at all
     * ones, so a binding is pending even before the constructor's invalidateAll narrows the flags
     * to 0x1000.
     */
    private long mDirtyFlags = -1L;

    public FragmentLoginLightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the total number of view slots: 14 tagged views plus the 5 id-mapped views in
        // sViewsWithIds. mapBindings walks root and returns the views in an array indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentLoginLightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields. The model is field 0, matching
        // updateRegistration(0, ...) and the switch in onFieldChange. The remaining arguments hand
        // each slot's view, cast to its type, to the superclass fields.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[8]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ScrollView) bindings[16]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[5]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[3]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[18]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[17]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[10]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.ixdevex.timmusic.widget.TimMusicTextView) bindings[15]
            );
        // Clears the binding tags the layout left on these views. This must come after the super
        // call, because that call is what assigns these fields.
        this.checkLightAcceptPrivacy.setTag(null);
        this.checkLightAcceptTerms.setTag(null);
        this.checkLightPromoNo.setTag(null);
        this.checkLightPromoYes.setTag(null);
        this.checkLightSuggestNo.setTag(null);
        this.checkLightSuggestYes.setTag(null);
        this.loginLightMessage.setTag(null);
        this.loginLightMsisdn.setTag(null);
        this.loginStrongEnterBtn.setTag(null);
        this.rootLayout.setTag(null);
        this.textLightAcceptPrivacyLink.setTag(null);
        this.textLightAcceptTermsLink.setTag(null);
        this.textLightPromoLink.setTag(null);
        this.textLightSuggestLink.setTag(null);
        // Marks root as belonging to this binding, so the binding can be looked up again from the
        // view.
        setRootTag(root);
        // Schedules the first executeBindings with every value dirty. The views then show the
        // model, or defaults if none is set, before any property change arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flag. Since 0x1000 is in every mask of
                // executeBindings, any other bits would add nothing once it is set.
                mDirtyFlags = 0x1000L;
        }
        // requestRebind schedules executeBindings instead of running it immediately, so several
        // invalidations in a row lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, for example after setLoginLight and until the
        // scheduled executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the variable by id. Any id other than 128 is ignored and reported
        // by returning false, leaving state untouched.
        boolean variableSet = true;
        // 128 is the binding id of the loginLight variable
        if (128 == variableId) {
            setLoginLight((com.ixdevex.timmusic.presenter.login.LoginLightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginLight(@Nullable com.ixdevex.timmusic.presenter.login.LoginLightViewModel LoginLight) {
        // Moves the observer from the old model to this one under local field 0, so only the
        // current model's property changes reach onFieldChange. A null model just drops the old
        // registration.
        updateRegistration(0, LoginLight);
        this.mLoginLight = LoginLight;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new model, null included, refreshes all views
            // and listeners.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that the variable with id 128 changed.
        notifyPropertyChanged(128);
        // The view writes happen later in executeBindings, not here, so setting the model several
        // times before a frame costs one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 is ever registered, so any other localFieldId returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoginLight((com.ixdevex.timmusic.presenter.login.LoginLightViewModel) object, fieldId);
        }
        return false;
    }
    // fieldId values are the generated binding ids of the view model's properties
    private boolean onChangeLoginLight(com.ixdevex.timmusic.presenter.login.LoginLightViewModel LoginLight, int fieldId) {
        // Each known fieldId sets one bit and returns true, so the caller requests a rebind. Id 0
        // means the whole model changed; it sets 0x1, the same bit as swapping the model, so every
        // view refreshes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
            synchronized(this) {
                    // 0x2 gates only the title read and the message text (mask 0x1003).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 158) {
            synchronized(this) {
                    // 0x4 gates the msisdn read and its write into the EditText (mask 0x1005).
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 2) {
            synchronized(this) {
                    // 0x8 gates the terms link label (mask 0x1009).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    // 0x10 gates the privacy link label (mask 0x1011).
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 340) {
            synchronized(this) {
                    // 0x20 gates the suggest link label (mask 0x1021).
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 341) {
            synchronized(this) {
                    // 0x40 gates the suggest-yes box's checked and enabled state (mask 0x1041).
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 342) {
            synchronized(this) {
                    // 0x80 gates the suggest-no box's checked and enabled state (mask 0x1081).
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 235) {
            synchronized(this) {
                    // 0x100 gates the promo link label (mask 0x1101).
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                    // 0x200 gates the promo-yes box's checked and enabled state (mask 0x1201).
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    // 0x400 gates the promo-no box's checked and enabled state (mask 0x1401).
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    // 0x800 gates only the enter button's enabled state (mask 0x1801). Privacy and
                    // terms acceptance have no bit of their own, so those two boxes refresh only
                    // through 0x1 or 0x1000.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Any fieldId not listed above returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change notified during
        // this pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts at false or null. It keeps that default when the model is null or its
        // bit is clear, and is only used by the view writes gated by the same mask.
        boolean loginLightPromoDeclined = false;
        android.view.View.OnClickListener loginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener = null;
        boolean loginLightPrivacyAccepted = false;
        boolean loginLightPromoAccepted = false;
        boolean loginLightSuggestedContentsAccepted = false;
        // Reads the field once, so the whole pass works on one model even if setLoginLight runs
        // meanwhile.
        com.ixdevex.timmusic.presenter.login.LoginLightViewModel loginLight = mLoginLight;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String loginLightAcceptedPrivacyLabel = null;
        android.view.View.OnClickListener loginLightOnPrivacyInfoClickAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean loginLightPromoNoEnabledLoginLightPromoDeclinedLoginLightPromoDeclinedGetLoginLightPromoDeclinedFalseLoginLightPromoDeclinedTrue = false;
        android.view.View.OnClickListener loginLightOnPromoInfoClickAndroidViewViewOnClickListener = null;
        boolean loginLightEnableEnterButton = false;
        boolean loginLightSuggestNoEnabledLoginLightSuggestedContentsDeclinedLoginLightSuggestedContentsDeclinedGetLoginLightSuggestedContentsDeclinedFalseLoginLightSuggestedContentsDeclinedTrue = false;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        java.lang.String loginLightTitle = null;
        java.lang.String loginLightPromoLabel = null;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        boolean loginLightSuggestedContentsDeclined = false;
        java.lang.String loginLightMsisdn = null;
        boolean loginLightPromoYesEnabled = false;
        boolean loginLightSuggestedContentsAcceptedLoginLightSuggestedContentsAcceptedGetLoginLightSuggestedContentsAcceptedFalseLoginLightSuggestedContentsAcceptedTrue = false;
        java.lang.String loginLightAcceptedTermsLabel = null;
        android.view.View.OnClickListener loginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener = null;
        boolean loginLightTermsAndConditionAccepted = false;
        android.widget.CompoundButton.OnCheckedChangeListener loginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        android.view.View.OnClickListener loginLightOnSignupClickedAndroidViewViewOnClickListener = null;
        java.lang.String loginLightSuggestLabel = null;

        // 0x1fff covers all 13 bits. The blocks inside only read the model; the view writes follow
        // after this block.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Listeners and the privacy and terms states are read only on a model swap, a
            // whole-model change or an invalidation. Each listener field is created on first use
            // and retargeted to the current model.
            if (((dirtyFlags & 0x1001L) != 0) && (loginLight != null)) {
                    // read loginLight::termsAndConditionInfoClick
                loginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener = (((mLoginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener == null) ? (mLoginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener).setValue(loginLight));
                    // read loginLight::declinePromoCheckedChanged
                loginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mLoginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::termsAndConditionAccepted
                loginLightTermsAndConditionAccepted = loginLight.isTermsAndConditionAccepted();
                    // read loginLight::privacyAccepted
                loginLightPrivacyAccepted = loginLight.isPrivacyAccepted();
                    // read loginLight::privacyInfoClick
                loginLightOnPrivacyInfoClickAndroidViewViewOnClickListener = (((mLoginLightOnPrivacyInfoClickAndroidViewViewOnClickListener == null) ? (mLoginLightOnPrivacyInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mLoginLightOnPrivacyInfoClickAndroidViewViewOnClickListener).setValue(loginLight));
                    // read loginLight::acceptPromoCheckedChanged
                loginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl5()) : mLoginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::acceptTermsCheckedChanged
                loginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl1()) : mLoginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::declinedSuggestContentsCheckedChanged
                loginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl2()) : mLoginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::promoInfoClick
                loginLightOnPromoInfoClickAndroidViewViewOnClickListener = (((mLoginLightOnPromoInfoClickAndroidViewViewOnClickListener == null) ? (mLoginLightOnPromoInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mLoginLightOnPromoInfoClickAndroidViewViewOnClickListener).setValue(loginLight));
                    // read loginLight::acceptPrivacyCheckedChanged
                loginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl3()) : mLoginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::acceptSuggestContentsCheckedChanged
                loginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = (((mLoginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mLoginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl4()) : mLoginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(loginLight));
                    // read loginLight::signupClicked
                loginLightOnSignupClickedAndroidViewViewOnClickListener = (((mLoginLightOnSignupClickedAndroidViewViewOnClickListener == null) ? (mLoginLightOnSignupClickedAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mLoginLightOnSignupClickedAndroidViewViewOnClickListener).setValue(loginLight));
                    // read loginLight::suggestedContentsInfoClick
                loginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener = (((mLoginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener == null) ? (mLoginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mLoginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener).setValue(loginLight));
            }
            // Each read below tests the mask of its own property bit plus 0x1 and 0x1000. The same
            // mask later gates the matching view write, so a view is only written when its value
            // was just read.
            if (((dirtyFlags & 0x1011L) != 0) && (loginLight != null)) {
                    // read loginLight::acceptedPrivacyLabel
                loginLightAcceptedPrivacyLabel = loginLight.getAcceptedPrivacyLabel();
            }
            if (((dirtyFlags & 0x1021L) != 0) && (loginLight != null)) {
                    // read loginLight::suggestLabel
                loginLightSuggestLabel = loginLight.getSuggestLabel();
            }
            if (((dirtyFlags & 0x1003L) != 0) && (loginLight != null)) {
                    // read loginLight::title
                loginLightTitle = loginLight.getTitle();
            }
            if (((dirtyFlags & 0x1101L) != 0) && (loginLight != null)) {
                    // read loginLight::promoLabel
                loginLightPromoLabel = loginLight.getPromoLabel();
            }
            // The enter button's state depends on isEnableEnterButton alone; this code does not
            // combine it with the check box states.
            if (((dirtyFlags & 0x1801L) != 0) && (loginLight != null)) {
                    // read loginLight::enableEnterButton
                loginLightEnableEnterButton = loginLight.isEnableEnterButton();
            }
            if (((dirtyFlags & 0x1009L) != 0) && (loginLight != null)) {
                    // read loginLight::acceptedTermsLabel
                loginLightAcceptedTermsLabel = loginLight.getAcceptedTermsLabel();
            }
            // Unlike the reads above, the enabled flag here is computed even with a null model.
            // promoDeclined then stays false, so the box comes out enabled. Example: promoDeclined
            // true gives enabled false, so once the No box shows checked the user cannot uncheck
            // it.
            if (((dirtyFlags & 0x1401L) != 0)) {


                if (loginLight != null) {
                        // read loginLight::promoDeclined
                    loginLightPromoDeclined = loginLight.isPromoDeclined();
                }

                    // read loginLight::promoDeclined ? false : true
                loginLightPromoNoEnabledLoginLightPromoDeclinedLoginLightPromoDeclinedGetLoginLightPromoDeclinedFalseLoginLightPromoDeclinedTrue = ((loginLightPromoDeclined) ? (false) : (true));
            }
            // The same inversion applies to promoAccepted: the Yes box is enabled only while not
            // accepted, and a null model gives an unchecked, enabled box.
            if (((dirtyFlags & 0x1201L) != 0)) {


                if (loginLight != null) {
                        // read loginLight::promoAccepted
                    loginLightPromoAccepted = loginLight.isPromoAccepted();
                }

                    // read loginLight::promoAccepted ? false : true
                loginLightPromoYesEnabled = ((loginLightPromoAccepted) ? (false) : (true));
            }
            // suggestedContentsDeclined false, or a null model, gives an enabled No box; true
            // disables it.
            if (((dirtyFlags & 0x1081L) != 0)) {


                if (loginLight != null) {
                        // read loginLight::suggestedContentsDeclined
                    loginLightSuggestedContentsDeclined = loginLight.isSuggestedContentsDeclined();
                }

                    // read loginLight::suggestedContentsDeclined ? false : true
                loginLightSuggestNoEnabledLoginLightSuggestedContentsDeclinedLoginLightSuggestedContentsDeclinedGetLoginLightSuggestedContentsDeclinedFalseLoginLightSuggestedContentsDeclinedTrue = ((loginLightSuggestedContentsDeclined) ? (false) : (true));
            }
            // msisdn is read here and written to the EditText below under the same mask 0x1005; a
            // null model leaves it null.
            if (((dirtyFlags & 0x1005L) != 0) && (loginLight != null)) {
                    // read loginLight::msisdn
                loginLightMsisdn = loginLight.getMsisdn();
            }
            // Applies the same inversion to the suggest-yes box.
            if (((dirtyFlags & 0x1041L) != 0)) {


                if (loginLight != null) {
                        // read loginLight::suggestedContentsAccepted
                    loginLightSuggestedContentsAccepted = loginLight.isSuggestedContentsAccepted();
                }

                    // read loginLight::suggestedContentsAccepted ? false : true
                loginLightSuggestedContentsAcceptedLoginLightSuggestedContentsAcceptedGetLoginLightSuggestedContentsAcceptedFalseLoginLightSuggestedContentsAcceptedTrue = ((loginLightSuggestedContentsAccepted) ? (false) : (true));
            }
        }
        // With a null model every listener local is still null here, so these calls detach the
        // previous listeners and no click reaches a dropped model.
        if ((dirtyFlags & 0x1001L) != 0) {

            // The adapter only calls setChecked when the state differs, so an unchanged value does
            // not fire the box's check listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightAcceptPrivacy, loginLightPrivacyAccepted);
            // A null InverseBindingListener means no two-way binding. The model learns of user
            // toggles only through the forwarded check listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightAcceptPrivacy, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnAcceptPrivacyCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightAcceptTerms, loginLightTermsAndConditionAccepted);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightAcceptTerms, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnAcceptTermsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // The promo and suggest boxes get their listeners here, but their checked states are
            // set in the later blocks under their own bits.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightPromoNo, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnDeclinePromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightPromoYes, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnAcceptPromoCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightSuggestNo, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnDeclinedSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkLightSuggestYes, (android.widget.CompoundButton.OnCheckedChangeListener)loginLightOnAcceptSuggestContentsCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener, (androidx.databinding.InverseBindingListener)null);
            // The enter button's click goes to onSignupClicked on the model; its enabled state is
            // set separately under 0x800.
            this.loginStrongEnterBtn.setOnClickListener(loginLightOnSignupClickedAndroidViewViewOnClickListener);
            this.textLightAcceptPrivacyLink.setOnClickListener(loginLightOnPrivacyInfoClickAndroidViewViewOnClickListener);
            this.textLightAcceptTermsLink.setOnClickListener(loginLightOnTermsAndConditionInfoClickAndroidViewViewOnClickListener);
            this.textLightPromoLink.setOnClickListener(loginLightOnPromoInfoClickAndroidViewViewOnClickListener);
            this.textLightSuggestLink.setOnClickListener(loginLightOnSuggestedContentsInfoClickAndroidViewViewOnClickListener);
        }
        // Checked and enabled are written together, so the No box is disabled exactly when it
        // shows checked.
        if ((dirtyFlags & 0x1401L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightPromoNo, loginLightPromoDeclined);
            this.checkLightPromoNo.setEnabled(loginLightPromoNoEnabledLoginLightPromoDeclinedLoginLightPromoDeclinedGetLoginLightPromoDeclinedFalseLoginLightPromoDeclinedTrue);
        }
        // Same pairing for the promo-yes box: e.g. promoAccepted true writes checked true and
        // enabled false.
        if ((dirtyFlags & 0x1201L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightPromoYes, loginLightPromoAccepted);
            this.checkLightPromoYes.setEnabled(loginLightPromoYesEnabled);
        }
        // The suggest-no box follows the same checked-disables rule under bit 0x80.
        if ((dirtyFlags & 0x1081L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightSuggestNo, loginLightSuggestedContentsDeclined);
            this.checkLightSuggestNo.setEnabled(loginLightSuggestNoEnabledLoginLightSuggestedContentsDeclinedLoginLightSuggestedContentsDeclinedGetLoginLightSuggestedContentsDeclinedFalseLoginLightSuggestedContentsDeclinedTrue);
        }
        // The suggest-yes box follows the same rule under bit 0x40.
        if ((dirtyFlags & 0x1041L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkLightSuggestYes, loginLightSuggestedContentsAccepted);
            this.checkLightSuggestYes.setEnabled(loginLightSuggestedContentsAcceptedLoginLightSuggestedContentsAcceptedGetLoginLightSuggestedContentsAcceptedFalseLoginLightSuggestedContentsAcceptedTrue);
        }
        // Title text goes to loginLightMessage; a null title, as with no model, is passed to the
        // adapter as it is.
        if ((dirtyFlags & 0x1003L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginLightMessage, loginLightTitle);
        }
        // The model's msisdn value is written one way into the EditText; with no inverse listener,
        // user edits are not copied back by this binding.
        if ((dirtyFlags & 0x1005L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginLightMsisdn, loginLightMsisdn);
        }
        // A null model leaves loginLightEnableEnterButton false, which disables the button.
        if ((dirtyFlags & 0x1801L) != 0) {

            this.loginStrongEnterBtn.setEnabled(loginLightEnableEnterButton);
        }
        // The four link labels go through MyBindingAdapterUtils.textUnderline, each under its own
        // label bit.
        if ((dirtyFlags & 0x1011L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.textUnderline(this.textLightAcceptPrivacyLink, loginLightAcceptedPrivacyLabel);
        }
        // Terms label, rewritten when bit 0x8 or a full refresh is set.
        if ((dirtyFlags & 0x1009L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.textUnderline(this.textLightAcceptTermsLink, loginLightAcceptedTermsLabel);
        }
        // Promo label, rewritten when bit 0x100 or a full refresh is set.
        if ((dirtyFlags & 0x1101L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.textUnderline(this.textLightPromoLink, loginLightPromoLabel);
        }
        // Suggest label, rewritten when bit 0x20 or a full refresh is set.
        if ((dirtyFlags & 0x1021L) != 0) {

            com.ixdevex.timmusic.utils.MyBindingAdapterUtils.textUnderline(this.textLightSuggestLink, loginLightSuggestLabel);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; setValue replaces it on each bind.
         */
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        /**
         * Returns null for a null model, so the caller attaches no listener at all; otherwise it
         * returns this, so it can be used directly in the assignment.
         */
        public OnClickListenerImpl setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model's terms info handler. setValue hands this
            // listener out only for a non-null model, so value is set whenever it is attached.
            this.value.onTermsAndConditionInfoClick(arg0);
        }
    }
    /**
     * Same pattern as above, for the privacy info link.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnClickListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyInfoClick(arg0);
        }
    }
    /**
     * Same pattern, for the promo info link.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnClickListenerImpl2 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPromoInfoClick(arg0);
        }
    }
    /**
     * Handles the enter button; onSignupClicked receives the button view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnClickListenerImpl3 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSignupClicked(arg0);
        }
    }
    /**
     * Same pattern, for the suggested contents info link.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnClickListenerImpl4 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSuggestedContentsInfoClick(arg0);
        }
    }
    /**
     * Check listener for the promo-no box; it passes the box and its new checked state to
     * onDeclinePromoCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // The model receives every toggle, including ones caused by setChecked during a rebind
            // when the state changes.
            this.value.onDeclinePromoCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Check listener for the terms box, forwarding to onAcceptTermsCheckedChanged.
     */
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl1 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAcceptTermsCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Check listener for the suggest-no box.
     */
    public static class OnCheckedChangeListenerImpl2 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl2 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onDeclinedSuggestContentsCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Check listener for the privacy box.
     */
    public static class OnCheckedChangeListenerImpl3 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl3 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAcceptPrivacyCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Check listener for the suggest-yes box.
     */
    public static class OnCheckedChangeListenerImpl4 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl4 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            this.value.onAcceptSuggestContentsCheckedChanged(arg0, arg1);
        }
    }
    /**
     * Check listener for the promo-yes box, stored in the field that names acceptPromo.
     */
    public static class OnCheckedChangeListenerImpl5 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.ixdevex.timmusic.presenter.login.LoginLightViewModel value;
        public OnCheckedChangeListenerImpl5 setValue(com.ixdevex.timmusic.presenter.login.LoginLightViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the box and its new state to onAcceptPromoCheckedChanged on the bound
            // model.
            this.value.onAcceptPromoCheckedChanged(arg0, arg1);
        }
    }
}
