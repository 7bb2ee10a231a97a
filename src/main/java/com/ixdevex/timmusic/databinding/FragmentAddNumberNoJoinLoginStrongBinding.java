package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.AddNumberNoJoinLoginStrongViewModel;
import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Holds the views of the login-strong add-number layout. The Impl fills them and rebinds them when
 * the view model changes.
 */
public abstract class FragmentAddNumberNoJoinLoginStrongBinding extends ViewDataBinding {

    /**
     * The view model associated with this binding.
     * It is set through setAddNumberNoJoinLoginStrongViewModel.
     */
    @Bindable
    public AddNumberNoJoinLoginStrongViewModel mAddNumberNoJoinLoginStrongViewModel;

    /**
     * Constructor View DataBinding
     */
    public FragmentAddNumberNoJoinLoginStrongBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                        TimMusicTextView bottomText,
                                                        TimMusicTextView insertNumber,
                                                        ImageView logo,
                                                        TextView title) {
        // The views are assigned once here and never change. _localFieldCount is the number of
        // observed slots.
        super(_bindingComponent, _root, _localFieldCount);
        // The Impl passes the views by position, so this parameter order and its casts must change
        // together.
        this.bottomText = bottomText;
        this.insertNumber = insertNumber;
        this.logo = logo;
        this.title = title;
    }

    @NonNull
    public final TimMusicTextView bottomText;
    @NonNull
    public final TimMusicTextView insertNumber;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView title;

    /**
     * Injects the view model. This class needs to know about the view model
     * to be able to access the properties and trigger the corresponding methods.
     */
    public abstract void setAddNumberNoJoinLoginStrongViewModel(@Nullable AddNumberNoJoinLoginStrongViewModel AddNumberNoJoinLoginStrongViewModel);
}
