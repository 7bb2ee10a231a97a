/*
 * Declares the toolbar and web view references and the bindable terms view model for the terms and
 * conditions layout; a concrete subclass maps the views and implements the setter.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.TermsAndConditionsViewModel;

public abstract class FragmentTermsandconditionsBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;
    /**
     * Read by the concrete binding during executeBindings to get the URL for the web view.
     */
    @Bindable
    public TermsAndConditionsViewModel mTermsandconditions;

    public FragmentTermsandconditionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.webview = webview;
    }
    public abstract void setTermsandconditions(@Nullable TermsAndConditionsViewModel Termsandconditions);
}
