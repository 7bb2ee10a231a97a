/*
 * Abstract binding for the special editorial banner row, holding the SpecialEditorialModel
 * variable and the banner ImageView. The subclass supplies the view from its layout and fills in
 * the binding logic.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.SpecialEditorialModel;

public abstract class ItemEditorialSpecialBinding extends ViewDataBinding {
    @Bindable
    public SpecialEditorialModel mEditorial;
    @NonNull
    public final ImageView bannerImageUrl;

    public ItemEditorialSpecialBinding(Object bindingComponent, View root, int localFieldCount
                                       , ImageView imageView
    ) {
        // localFieldCount tells the base class how many observable slots to track.
        super(bindingComponent, root, localFieldCount);
        this.bannerImageUrl = imageView;
    }
}
