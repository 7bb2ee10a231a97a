/*
 * Declares the no-connection screen binding: a bindable view model field, six non-null view
 * references supplied by the implementing constructor, and an abstract setter for the model. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and then only
 * stores the views; subclasses decide how the model drives them.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNoconnectionBinding extends ViewDataBinding {

    @Bindable
    public com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel mNoconnection;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView connMessageerror;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView connTitle;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.widget.LinearLayout message;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.Button upperBtn;

    public ActivityNoconnectionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView connMessageerror, com.ixdevex.timmusic.widget.TimMusicTextView connTitle, android.widget.ImageView imageView
        , android.widget.LinearLayout message, android.widget.RelativeLayout rootLayout, android.widget.Button upperBtn
    ) {
        // The view arguments are stored exactly as given. The @NonNull annotations state that
        // callers must pass real views.
        super(_bindingComponent, _root, _localFieldCount);
        this.connMessageerror = connMessageerror;
        this.connTitle = connTitle;
        this.imageView = imageView;
        this.message = message;
        this.rootLayout = rootLayout;
        this.upperBtn = upperBtn;
    }
    public abstract void setNoconnection(@Nullable com.ixdevex.timmusic.presenter.offline.NoConnectionViewModel Noconnection);
}
