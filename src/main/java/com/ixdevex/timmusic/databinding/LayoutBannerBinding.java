/*
 * Abstract binding for the banner layout; it holds the bindable UpsellingBannerViewModel and makes
 * setBanner abstract, so code that has only this type, such as LayoutBigplayerBinding's
 * bannerMessage field, can still set the model.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBannerBinding extends ViewDataBinding {
    // variables
    @Bindable
    public com.ixdevex.timmusic.presenter.UpsellingBannerViewModel mBanner;

    public LayoutBannerBinding(final Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setBanner(@Nullable com.ixdevex.timmusic.presenter.UpsellingBannerViewModel Banner);

}
