/*
 * Declares the view references of a layout with a root RelativeLayout, a RecyclerView and an
 * included toolbar binding, plus one bindable ShowAllSongsViewModel. The concrete subclass passes
 * the views to the constructor and implements setViewModel.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.showall.ShowAllSongsViewModel;

public abstract class FragmentShowallsongsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView showallRecyclerview;
    @NonNull
    public final LayoutToolbarBinding toolbarShowallsongs;

    /**
     * Holds the current model; it is null until setViewModel is called and is written only through
     * that setter.
     */
    @Bindable
    public ShowAllSongsViewModel mViewModel;

    /**
     * The views are stored as given, and _localFieldCount sizes the observable slots the subclass
     * can track.
     */
    public FragmentShowallsongsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RecyclerView showallRecyclerview, LayoutToolbarBinding toolbarShowallsongs) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.showallRecyclerview = showallRecyclerview;
        this.toolbarShowallsongs = toolbarShowallsongs;
    }

    public abstract void setViewModel(@Nullable ShowAllSongsViewModel viewModel);
}
