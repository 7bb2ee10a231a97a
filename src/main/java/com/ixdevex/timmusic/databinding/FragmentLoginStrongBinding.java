/*
 * Holds typed references to the views of the strong login screen and the LoginStrongCtaViewModel
 * that is bound to it. The constructor takes the views from a concrete subclass and stores each
 * one in a final field, so fragment code can use the username and password inputs, the enter
 * button, the captcha box and the link texts directly. This class is abstract, and setLoginStrong
 * is the method a subclass must implement to take in the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.LoginStrongCtaViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentLoginStrongBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout loginStrongCaptchaBox;

    @NonNull
    public final Button loginStrongEnterBtn;

    @NonNull
    public final TimMusicTextView loginStrongForgotPasswordText;

    @NonNull
    public final TimMusicTextView loginStrongMessage;

    @NonNull
    public final EditText loginStrongPassword;

    @NonNull
    public final RelativeLayout loginStrongPasswordLayout;

    @NonNull
    public final TimMusicTextView loginStrongRegisterText;

    /**
     * Typed as a plain View rather than a text view, so callers need a cast to use any text
     * methods.
     */
    @NonNull
    public final View loginStrongShowPswText;

    @Bindable
    public LoginStrongCtaViewModel mLoginStrong;

    @NonNull
    public final EditText loginStrongUsername;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TimMusicTextView oppure;

    @NonNull
    public final TimMusicTextView readTermsAndCondtionsLinks;

    @NonNull
    public final Toolbar toolbar;

    /**
     * obj, view and i go to ViewDataBinding, where i is the number of observable slots. The
     * remaining parameters follow alphabetical field order, and because several share a type, for
     * example both EditTexts, a subclass that swaps two of them would still compile.
     */
    public FragmentLoginStrongBinding(Object obj, View view, int i, LinearLayout loginStrongCaptchaBox, Button loginStrongEnterBtn, TimMusicTextView loginStrongForgotPasswordText, TimMusicTextView loginStrongMessage, EditText loginStrongPassword, RelativeLayout loginStrongPasswordLayout, TimMusicTextView loginStrongRegisterText, View loginStrongShowPswText, EditText loginStrongUsername, ImageView logo, TimMusicTextView oppure, TimMusicTextView readTermsAndCondtionsLinks, Toolbar toolbar) {
        super(obj, view, i);
        this.loginStrongCaptchaBox = loginStrongCaptchaBox;
        this.loginStrongEnterBtn = loginStrongEnterBtn;
        this.loginStrongForgotPasswordText = loginStrongForgotPasswordText;
        this.loginStrongMessage = loginStrongMessage;
        this.loginStrongPassword = loginStrongPassword;
        this.loginStrongPasswordLayout = loginStrongPasswordLayout;
        this.loginStrongRegisterText = loginStrongRegisterText;
        this.loginStrongShowPswText = loginStrongShowPswText;
        this.loginStrongUsername = loginStrongUsername;
        this.logo = logo;
        this.oppure = oppure;
        this.readTermsAndCondtionsLinks = readTermsAndCondtionsLinks;
        this.toolbar = toolbar;
    }

    /**
     * Abstract, so the concrete binding decides how the model is stored and when the views are
     * refreshed. It accepts null.
     */
    public abstract void setLoginStrong(@Nullable LoginStrongCtaViewModel loginStrongCtaViewModel);
}
