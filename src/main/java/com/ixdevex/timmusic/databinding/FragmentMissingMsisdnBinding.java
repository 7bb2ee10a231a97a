/*
 * Declares the typed view references and the bindable model field for a missing-number screen,
 * leaving the model setter to a concrete subclass. The constructor takes the views already found
 * in the inflated layout, plus the count of observable slots, and stores each in a final field.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.login.MissingMsisdnViewModel;

public abstract class FragmentMissingMsisdnBinding extends ViewDataBinding {
  public FragmentMissingMsisdnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, com.ixdevex.timmusic.widget.TimMusicTextView accessWithoutSubscription,
      com.ixdevex.timmusic.widget.TimMusicTextView bottomText, ImageView logo,
      com.ixdevex.timmusic.widget.TimMusicTextView retry, TextView subtitle, TextView title) {
    // _localFieldCount tells the base class how many observable objects the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.accessWithoutSubscription = accessWithoutSubscription;
    this.bottomText = bottomText;
    this.logo = logo;
    this.retry = retry;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public final com.ixdevex.timmusic.widget.TimMusicTextView accessWithoutSubscription;

  @NonNull
  public final com.ixdevex.timmusic.widget.TimMusicTextView bottomText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final com.ixdevex.timmusic.widget.TimMusicTextView retry;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter and read when bindings execute; null until a model is set.
   */
  @Bindable
  public MissingMsisdnViewModel mMissingMsisdnModel;

  public abstract void setMissingMsisdnModel(@Nullable MissingMsisdnViewModel MissingMsisdnModel);
}
