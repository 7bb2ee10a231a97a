/*
 * Declares the binding type for the home screen. It holds a final reference to the root
 * LinearLayout and the bindable HomeViewModel, and leaves setHome to a subclass that observes the
 * model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootStructure;
    @Bindable
    public HomeViewModel mHome;
    /**
     * rootStructure is fixed at construction; _localFieldCount sizes the observer slots in
     * ViewDataBinding.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootStructure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootStructure = rootStructure;
    }
    public abstract void setHome(@Nullable HomeViewModel Home);
}
