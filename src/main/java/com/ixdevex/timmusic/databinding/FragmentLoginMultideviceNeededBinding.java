/*
 * Gives typed access to the views of the screen shown when a login needs a multi-device upgrade,
 * and to the LoginMultiDeviceNeededViewModel bound to it. The concrete binding passes the views to
 * the constructor, which stores them in final fields.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.LoginMultiDeviceNeededViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentLoginMultideviceNeededBinding extends ViewDataBinding {
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final Button loginEmailBtnSignup;

    @NonNull
    public final ImageView loginLogo;

    @Bindable
    public LoginMultiDeviceNeededViewModel mModelView;

    @NonNull
    public final TimMusicTextView multideviceNeededTitle1;

    @NonNull
    public final TimMusicTextView multideviceNeededTitle2;

    /**
     * The views follow alphabetical field order. Subclasses must pass the array entries in this
     * order.
     */
    public FragmentLoginMultideviceNeededBinding(Object obj, View view, int i, Guideline guideline, Guideline guideline2, Button loginEmailBtnSignup, ImageView loginLogo, TimMusicTextView multideviceNeededTitle1, TimMusicTextView multideviceNeededTitle2) {
        super(obj, view, i);
        this.guideline = guideline;
        this.guideline2 = guideline2;
        this.loginEmailBtnSignup = loginEmailBtnSignup;
        this.loginLogo = loginLogo;
        this.multideviceNeededTitle1 = multideviceNeededTitle1;
        this.multideviceNeededTitle2 = multideviceNeededTitle2;
    }
}
