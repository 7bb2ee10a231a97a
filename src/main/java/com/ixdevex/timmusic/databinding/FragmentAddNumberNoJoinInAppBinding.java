/*
 * Declares the binding type for the add-number layout. It holds final references to the
 * insertNumber text view and the title TextView, and a bindable AddNumberNoJoinInAppViewModel
 * field that a subclass sets through setAddNumberNoJoinInAppViewModel.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.AddNumberNoJoinInAppViewModel;

public abstract class FragmentAddNumberNoJoinInAppBinding extends ViewDataBinding {
    // generated fields
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView insertNumber;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @androidx.databinding.Bindable
    public AddNumberNoJoinInAppViewModel mAddNumberNoJoinInAppViewModel;

    public FragmentAddNumberNoJoinInAppBinding(Object bindingComponent, View root, int localFieldCount
        , com.ixdevex.timmusic.widget.TimMusicTextView insertNumber
        , android.widget.TextView title
    ) {
        // Both view fields are final, so these references are fixed once construction finishes.
        super(bindingComponent, root, localFieldCount);
        this.insertNumber = insertNumber;
        this.title = title;
    }
    public abstract void setAddNumberNoJoinInAppViewModel(@Nullable AddNumberNoJoinInAppViewModel AddNumberNoJoinInAppViewModel);
}
