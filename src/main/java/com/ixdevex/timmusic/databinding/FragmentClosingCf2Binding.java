/*
 * Declares the six view references of the second closing layout variant and no bindable variables.
 * It differs from the first variant by a TimMusicTextView in place of the ProgressBar. The
 * concrete subclass looks each view up and passes it to this constructor.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.widget.TimMusicTextView;

public abstract class FragmentClosingCf2Binding extends ViewDataBinding {
    @NonNull
    public final Button buttonClosingLink;
    @NonNull
    public final ConstraintLayout closeButton;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView imageMktmessage;
    /**
     * include is a plain View and needs a cast for anything more specific.
     */
    @NonNull
    public final View include;
    @NonNull
    public final TimMusicTextView textMktmessage;

    public FragmentClosingCf2Binding(Object _bindingComponent, View _root, int _localFieldCount, Button buttonClosingLink, ConstraintLayout closeButton, ConstraintLayout container, ImageView imageMktmessage, View include, TimMusicTextView textMktmessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonClosingLink = buttonClosingLink;
        this.closeButton = closeButton;
        this.container = container;
        this.imageMktmessage = imageMktmessage;
        this.include = include;
        this.textMktmessage = textMktmessage;
    }
}
