/*
 * Holds the consent state of the light sign-up screen and exposes it to data binding. Privacy and
 * terms are required checkboxes. Promotions and suggested content each use an accept/decline pair,
 * and every handler keeps the two sides opposite and raises property notifications. The enter
 * button is enabled only once both required consents are given and an MSISDN is present. Info taps
 * and sign-up are forwarded to the view, with info taps skipped while their text is empty.
 */
package com.ixdevex.timmusic.presenter.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.Bindable;

import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.view.login.LoginLightView;
import com.ixdevex.timmusicutils.manager.StringsManager;

public class LoginLightViewModel extends ViewModel {
    // Attributes

    private LoginLightView mLoginLightView;

    /**
     * Plain booleans start false, so the required consents begin unaccepted.
     */
    private boolean isPrivacyAccepted;
    private boolean isTermsAndConditionAccepted;
    /**
     * Boxed Booleans start null, meaning neither option has been chosen yet; the bindable getters
     * report null as false.
     */
    private Boolean isSuggestedContentsAccepted;
    private Boolean isSuggestedContentsDeclined;
    private Boolean isPromoAccepted;
    private Boolean isPromoDeclined;

    private String mAcceptedPrivacyLabel;
    private String mAcceptedTermsLabel;
    private String mPromoLabel;
    private String mSuggestLabel;

    private String textPrivacy;
    private String textTerm;
    private String textPromo;
    private String textSuggestion;

    private String msisdn;

    private StringsManager mStringManager;

    /**
     * Every handler notifies property 87 together with any pair-specific id, so bound views
     * re-read the shared state after each toggle.
     */
    public void onAcceptPrivacyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isPrivacyAccepted = isChecked;
        notifyPropertyChanged(87);
    }

    /**
     * Checking accept clears decline, and unchecking accept sets decline. So toggling accept on
     * then off leaves promoAccepted false and promoDeclined true.
     */
    public void onAcceptPromoCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isPromoAccepted = isChecked;
        this.isPromoDeclined = !isChecked;
        notifyPropertyChanged(87);
        notifyPropertyChanged(234);
    }

    public void onAcceptSuggestContentsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isSuggestedContentsAccepted = isChecked;
        this.isSuggestedContentsDeclined = !isChecked;
        notifyPropertyChanged(87);
        notifyPropertyChanged(342);
    }

    public void onAcceptTermsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isTermsAndConditionAccepted = isChecked;
        notifyPropertyChanged(87);
    }

    /**
     * Mirror of the accept handler: declining forces acceptance to the opposite value, and the
     * other id of the pair is notified.
     */
    public void onDeclinePromoCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isPromoDeclined = isChecked;
        this.isPromoAccepted = !isChecked;
        notifyPropertyChanged(87);
        notifyPropertyChanged(233);
    }

    /**
     * Same exclusive pairing as for promotions, with the accept side notified through id 341.
     */
    public void onDeclinedSuggestContentsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.isSuggestedContentsDeclined = isChecked;
        this.isSuggestedContentsAccepted = !isChecked;
        notifyPropertyChanged(87);
        notifyPropertyChanged(341);
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a tap does nothing until the info text is
     * set.
     */
    public void onPrivacyInfoClick(View v) {
        if(!TextUtils.isEmpty(textPrivacy)) {
            mLoginLightView.onPrivacyInfoClick(textPrivacy);
        }
    }

    public void onPromoInfoClick(View v) {
        if(!TextUtils.isEmpty(textPromo)) {
            mLoginLightView.onPromoInfoClick(textPromo);
        }
    }

    /**
     * Loading is shown before the sign-up callback, so the view sees the busy state even if
     * sign-up returns at once.
     */
    public void onSignupClicked(View v) {
        mLoginLightView.showLoading(true);
        mLoginLightView.onSignupClicked();
    }

    public void onSuggestedContentsInfoClick(View v) {
        if(!TextUtils.isEmpty(textSuggestion)) {
            mLoginLightView.onSuggestedContentsInfoClick(textSuggestion);
        }
    }

    public void onTermsAndConditionInfoClick(View v) {
        if(!TextUtils.isEmpty(textTerm)) {
            mLoginLightView.onTermsAndConditionInfoClick(textTerm);
        }
    }

    /**
     * Both required consents must be true; the optional promo and suggestion choices play no part.
     */
    private boolean isTermsAndPrivacyAccepted() {
        return isPrivacyAccepted() && isTermsAndConditionAccepted();
    }

    // Bindable Getter
    @Bindable
    public String getAcceptedPrivacyLabel() {
        return mAcceptedPrivacyLabel;
    }

    @Bindable
    public String getAcceptedTermsLabel() {
        return mAcceptedTermsLabel;
    }

    @Bindable
    public String getMsisdn() {
        return msisdn;
    }

    @Bindable
    public String getPromoLabel() {
        return mPromoLabel;
    }

    @Bindable
    public String getSuggestLabel() {
        return mSuggestLabel;
    }

    @Bindable
    public String getTitle() {
        return mStringManager.getString("set.condition.message");
    }

    @Bindable
    public boolean isEnableEnterButton() {
        // For example, privacy and terms accepted with msisdn "" still gives false, because a
        // number is required too.
        return isTermsAndPrivacyAccepted() && !TextUtils.isEmpty(msisdn);
    }

    public boolean isPrivacyAccepted() {
        return isPrivacyAccepted;
    }

    @Bindable
    public boolean isPromoAccepted() {
        // Null means the user has not touched either side of the pair, which is shown as
        // unchecked.
        if(isPromoAccepted == null){
            return false;
        }else{
            return isPromoAccepted;
        }
    }

    @Bindable
    public boolean isPromoDeclined() {
        if(isPromoDeclined == null){
            return false;
        }else{
            return isPromoDeclined;
        }
    }

    @Bindable
    public boolean isSuggestedContentsAccepted() {
        if(isSuggestedContentsAccepted == null){
            return false;
        }else{
            return isSuggestedContentsAccepted;
        }
    }

    @Bindable
    public boolean isSuggestedContentsDeclined() {
        if(isSuggestedContentsDeclined == null){
            return false;
        }else{
            return isSuggestedContentsDeclined;
        }
    }

    public boolean isTermsAndConditionAccepted() {
        return isTermsAndConditionAccepted;
    }
}
