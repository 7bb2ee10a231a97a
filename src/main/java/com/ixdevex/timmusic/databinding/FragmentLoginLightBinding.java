/*
 * Holds typed references to the views of the light login screen and the LoginLightViewModel that
 * is bound to it. The concrete binding maps the inflated layout and passes each view to the
 * constructor, which stores it in a final field so fragment code can use it without looking views
 * up. Among these views are three input elements: the number field, the enter button and three
 * pairs of check boxes, which cover privacy and terms acceptance plus a yes and a no choice for
 * promo and suggest.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.LoginLightViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentLoginLightBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkLightAcceptPrivacy;

    @NonNull
    public final CheckBox checkLightAcceptTerms;

    @NonNull
    public final CheckBox checkLightPromoNo;

    @NonNull
    public final CheckBox checkLightPromoYes;

    @NonNull
    public final CheckBox checkLightSuggestNo;

    @NonNull
    public final CheckBox checkLightSuggestYes;

    @NonNull
    public final TimMusicTextView loginLightMessage;

    @NonNull
    public final EditText loginLightMsisdn;

    @NonNull
    public final Button loginStrongEnterBtn;

    @Bindable
    public LoginLightViewModel mLoginLight;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView screenLayout;

    @NonNull
    public final TimMusicTextView textLightAcceptPrivacyLink;

    @NonNull
    public final TimMusicTextView textLightAcceptTermsLink;

    @NonNull
    public final TimMusicTextView textLightCheckboxHeaderNo;

    @NonNull
    public final TimMusicTextView textLightCheckboxHeaderYes;

    /**
     * Link texts placed next to the promo and suggest check-box pairs.
     */
    @NonNull
    public final TimMusicTextView textLightPromoLink;

    @NonNull
    public final TimMusicTextView textLightSuggestLink;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TimMusicTextView toolbarTitle;

    /**
     * obj, view and i go straight to ViewDataBinding as the binding component, the root view and
     * the number of observable slots. The view parameters are listed in alphabetical order of
     * their field names, and a subclass must pass the views in exactly that order, because a swap
     * between two views of the same type would still compile.
     */
    public FragmentLoginLightBinding(Object obj, View view, int i, CheckBox checkLightAcceptPrivacy, CheckBox checkLightAcceptTerms, CheckBox checkLightPromoNo, CheckBox checkLightPromoYes, CheckBox checkLightSuggestNo, CheckBox checkLightSuggestYes, TimMusicTextView loginLightMessage, EditText loginLightMsisdn, Button loginStrongEnterBtn, LinearLayout rootLayout, ScrollView screenLayout, TimMusicTextView textLightAcceptPrivacyLink, TimMusicTextView textLightAcceptTermsLink, TimMusicTextView textLightCheckboxHeaderNo, TimMusicTextView textLightCheckboxHeaderYes, TimMusicTextView textLightPromoLink, TimMusicTextView textLightSuggestLink, Toolbar toolbar, TimMusicTextView toolbarTitle) {
        super(obj, view, i);
        this.checkLightAcceptPrivacy = checkLightAcceptPrivacy;
        this.checkLightAcceptTerms = checkLightAcceptTerms;
        this.checkLightPromoNo = checkLightPromoNo;
        this.checkLightPromoYes = checkLightPromoYes;
        this.checkLightSuggestNo = checkLightSuggestNo;
        this.checkLightSuggestYes = checkLightSuggestYes;
        this.loginLightMessage = loginLightMessage;
        this.loginLightMsisdn = loginLightMsisdn;
        this.loginStrongEnterBtn = loginStrongEnterBtn;
        this.rootLayout = rootLayout;
        this.screenLayout = screenLayout;
        this.textLightAcceptPrivacyLink = textLightAcceptPrivacyLink;
        this.textLightAcceptTermsLink = textLightAcceptTermsLink;
        this.textLightCheckboxHeaderNo = textLightCheckboxHeaderNo;
        this.textLightCheckboxHeaderYes = textLightCheckboxHeaderYes;
        this.textLightPromoLink = textLightPromoLink;
        this.textLightSuggestLink = textLightSuggestLink;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
