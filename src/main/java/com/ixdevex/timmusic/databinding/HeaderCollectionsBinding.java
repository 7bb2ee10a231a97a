/*
 * Abstract binding base for a collections header. It holds a download progress bar and its
 * surrounding view, an offline switch and the row containing it, plus the bound
 * CollectionViewModel. The constructor only stores the views it receives. Unlike the other bases
 * here it declares no abstract setter for the model, which is marked @Bindable for property-change
 * notification.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.CollectionViewModel;

public abstract class HeaderCollectionsBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar downloadPB;
    @NonNull
    public final View downloadProgressView;
    @NonNull
    public final SwitchCompat switchOffline;
    @NonNull
    public final RelativeLayout switchrow;
    @Bindable
    public CollectionViewModel mCollection;
    
    public HeaderCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar downloadPB
        , View downloadProgressView
        , SwitchCompat switchOffline
        , RelativeLayout switchrow
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadPB = downloadPB;
        this.downloadProgressView = downloadProgressView;
        this.switchOffline = switchOffline;
        this.switchrow = switchrow;
    }
}
