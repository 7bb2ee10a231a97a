/*
 * Declares the view references and the single bindable model for a layout with a root
 * RelativeLayout, a RecyclerView and an included toolbar binding. A concrete subclass fills these
 * fields through the constructor and implements setShowallcontent.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.presenter.showall.ShowAllModel;

public abstract class FragmentShowallplaylistsBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView showallRecyclerview;
    @NonNull
    public final LayoutToolbarBinding toolbarShowallplaylist;

    /**
     * Holds the current model; it is null until setShowallcontent is called and is written only
     * through that setter.
     */
    @Bindable
    public ShowAllModel mShowallcontent;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks; the
     * views are stored as passed.
     */
    public FragmentShowallplaylistsBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, RecyclerView showallRecyclerview, LayoutToolbarBinding toolbarShowallplaylist) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.showallRecyclerview = showallRecyclerview;
        this.toolbarShowallplaylist = toolbarShowallplaylist;
    }

    public abstract void setShowallcontent(@Nullable com.ixdevex.timmusic.presenter.showall.ShowAllModel showallcontent);
}
