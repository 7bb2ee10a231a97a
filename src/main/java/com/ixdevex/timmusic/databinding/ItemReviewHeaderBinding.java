/*
 * Base binding for the review header row, holding the bound ReviewHeaderModel in mContent for the
 * implementation to set and read.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.model.ReviewHeaderModel;

public abstract class ItemReviewHeaderBinding extends ViewDataBinding {

    @Bindable
    public ReviewHeaderModel mContent;

    public ItemReviewHeaderBinding(Object bindingComponent, View rootView, int localFieldCount) {
        super(bindingComponent, rootView, localFieldCount);
    }
}
