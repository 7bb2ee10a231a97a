/*
 * Abstract binding base for a fragment that shows a web page under an included custom-title
 * toolbar. It holds the toolbar's nested binding, the WebView and the current WebViewModel. setWeb
 * is left to the subclass, which also observes the model and renders it.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.home.WebViewModel;

public abstract class FragmentWebBinding extends ViewDataBinding {

    @NonNull
    public final LayoutToolbarCustomTitleBinding toolbarSettings;
    @NonNull
    public final WebView webview;
    @Bindable
    public WebViewModel mWeb;
    
    public FragmentWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarCustomTitleBinding toolbarSettings
        , WebView webview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarSettings = toolbarSettings;
        this.webview = webview;
    }
    public abstract void setWeb(@Nullable WebViewModel Web);
}
