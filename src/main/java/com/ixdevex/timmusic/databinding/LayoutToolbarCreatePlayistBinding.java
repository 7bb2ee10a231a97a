/*
 * Exposes a toolbar layout and its TimMusicTextView title as non-null final fields, so callers can
 * set the title text or reach the toolbar directly.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class LayoutToolbarCreatePlayistBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView toolbarTitle;

    public LayoutToolbarCreatePlayistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar, com.ixdevex.timmusic.widget.TimMusicTextView toolbarTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
}
