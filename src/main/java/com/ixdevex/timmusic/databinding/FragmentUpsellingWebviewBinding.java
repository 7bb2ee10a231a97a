/*
 * Declares the view references and the bindable view model for the upselling web view layout: a
 * web view, a toolbar with its title text, a close image and an image named empty. The constructor
 * passes the binding component, root and observed-slot count to ViewDataBinding and stores the
 * views; a concrete subclass chooses the views and implements setUpsellingwebview.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.UpsellingWebViewViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentUpsellingWebviewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView empty;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TimMusicTextView toolbarTitle;
    @NonNull
    public final WebView upsellingWebview;
    @NonNull
    public final ImageView upsellingWebviewClose;
    /**
     * Bindable slot for the current view model, written by the setUpsellingwebview implementation.
     */
    @Bindable
    public UpsellingWebViewViewModel mUpsellingwebview;

    /**
     * Views are assigned as passed with no checks, so the public fields expose whatever the
     * subclass maps into each parameter.
     */
    public FragmentUpsellingWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView empty
        , Toolbar toolbar
        , TimMusicTextView toolbarTitle
        , WebView upsellingWebview
        , ImageView upsellingWebviewClose
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.empty = empty;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.upsellingWebview = upsellingWebview;
        this.upsellingWebviewClose = upsellingWebviewClose;
    }
    public abstract void setUpsellingwebview(@Nullable UpsellingWebViewViewModel Upsellingwebview);
}
