/*
 * Declares the six view references of the first closing layout variant and no bindable variables.
 * These are a button, two ConstraintLayouts, a ProgressBar, an ImageView and an included view. The
 * concrete subclass looks each one up and passes it to this constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentClosingCf1Binding extends ViewDataBinding {
    @NonNull
    public final Button buttonClosingLink;
    @NonNull
    public final ConstraintLayout closeButton;
    @NonNull
    public final ProgressBar closingProgress;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageMktmessage;
    /**
     * include is typed as a plain View, so callers must cast it to use anything beyond View
     * methods.
     */
    @NonNull
    public final View include;

    public FragmentClosingCf1Binding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonClosingLink, ConstraintLayout closeButton, ProgressBar closingProgress, ConstraintLayout container, ImageView imageMktmessage, View include) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClosingLink = buttonClosingLink;
        this.closeButton = closeButton;
        this.closingProgress = closingProgress;
        this.container = container;
        this.imageMktmessage = imageMktmessage;
        this.include = include;
    }
}
