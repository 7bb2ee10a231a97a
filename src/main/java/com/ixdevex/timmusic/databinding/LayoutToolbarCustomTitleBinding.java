/*
 * Exposes a Toolbar and its custom TimMusicTextView title as non-null final fields for callers to
 * configure directly.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutToolbarCustomTitleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView customTitle;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    public LayoutToolbarCustomTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView customTitle, androidx.appcompat.widget.Toolbar toolbar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.customTitle = customTitle;
        this.toolbar = toolbar;
    }
}
