/*
 * Abstract binding for a genre tile, holding the GenresModel variable and two ImageViews, cover
 * and icon. A subclass supplies the views from the layout and performs the binding.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.genre.GenresModel;

public abstract class ItemGenresBinding extends ViewDataBinding {
    @Bindable
    public GenresModel mGenre;
    @NonNull
    public final ImageView cover;
    @NonNull
    public final ImageView icon;

    /**
     * The cover and icon come from the subclass's mapped layout views, in this parameter order.
     */
    public ItemGenresBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView cover
            , ImageView icon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cover = cover;
        this.icon = icon;
    }
}
