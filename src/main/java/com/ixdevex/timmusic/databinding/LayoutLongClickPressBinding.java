/*
 * Declares the view references and the bound HomeActivityViewModel for a layout binding. A
 * concrete subclass passes in six non-null views after looking them up, and the constructor stores
 * them once the ViewDataBinding base has been set up with the observed-field count.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.home.HomeActivityViewModel;

public abstract class LayoutLongClickPressBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout elementSelect;
    @NonNull
    public final RelativeLayout icoBin;
    @NonNull
    public final RelativeLayout icoOptions;
    @NonNull
    public final LinearLayout icoSelezionaTutti;
    @NonNull
    public final com.ixdevex.timmusic.widget.TimMusicTextView numSelected;
    @NonNull
    public final android.widget.ImageView thumbGrey;
    @Bindable
    public HomeActivityViewModel mHome;


    public LayoutLongClickPressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout elementSelect, RelativeLayout icoBin, RelativeLayout icoOptions, LinearLayout icoSelezionaTutti
        , com.ixdevex.timmusic.widget.TimMusicTextView numSelected, android.widget.ImageView thumbGrey
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.elementSelect = elementSelect;
        this.icoBin = icoBin;
        this.icoOptions = icoOptions;
        this.icoSelezionaTutti = icoSelezionaTutti;
        this.numSelected = numSelected;
        this.thumbGrey = thumbGrey;
    }

  /**
   * The concrete binding implements this to store the model and schedule a rebind of the views.
   */
  public abstract void setHome(@Nullable HomeActivityViewModel Home);

}
