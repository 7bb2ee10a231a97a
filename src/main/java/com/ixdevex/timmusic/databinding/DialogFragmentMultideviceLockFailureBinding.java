/*
 * Declares the binding type for a dialog layout with a background image, a close frame, a title
 * and a subtitle. It keeps final references to those four views and holds two bindable strings,
 * mMessage and mTitle. The concrete subclass supplies setMessage and setTitle, which store the
 * strings and push them into the title and subtitle text views.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFragmentMultideviceLockFailureBinding extends ViewDataBinding {
    // generated fields
    @NonNull
    public final android.widget.ImageView dialogBg;
    @NonNull
    public final android.widget.FrameLayout dialogClose;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView dialogSubtitle;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView dialogTitle;
    // variables
    @androidx.databinding.Bindable
    public String mMessage;
    @androidx.databinding.Bindable
    public String mTitle;

    public DialogFragmentMultideviceLockFailureBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView dialogBg
        , android.widget.FrameLayout dialogClose
        , com.ixdevex.timmusic.widget.TimMusicTextView dialogSubtitle
        , com.ixdevex.timmusic.widget.TimMusicTextView dialogTitle
    ) {
        // localFieldCount tells the base class how many observable slots to reserve; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.dialogBg = dialogBg;
        this.dialogClose = dialogClose;
        this.dialogSubtitle = dialogSubtitle;
        this.dialogTitle = dialogTitle;
    }
    public abstract void setMessage(@Nullable String Message);
    public abstract void setTitle(@Nullable String Title);
}
