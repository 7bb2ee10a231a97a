/*
 * Declares what the special screen's binding exposes: a root LinearLayout and an included toolbar
 * binding, each fixed once in the constructor. It also holds a bindable SpecialViewModel whose
 * setter a subclass supplies.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdevex.timmusic.presenter.special.SpecialViewModel;

public abstract class FragmentSpecialBinding extends androidx.databinding.ViewDataBinding {

    // variables
    @androidx.databinding.Bindable
    public SpecialViewModel mSpecial;

    @NonNull
    public final LinearLayout rootStructure;
    @NonNull
    public final LayoutToolbarBinding toolbarSpecial;

    public FragmentSpecialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootStructure
        , LayoutToolbarBinding toolbarSpecial
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootStructure = rootStructure;
        this.toolbarSpecial = toolbarSpecial;
    }
    public abstract void setSpecial(@Nullable SpecialViewModel Special);

}
