/*
 * Declares the views of the agreed-conditions screen that the implementation fills in: an included
 * toolbar binding, a container, four text views and a confirm button. No bindable variable is
 * declared.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.widget.TimMusicTextView;

/**
 * Include:
 *  Toolbar
 *  TimMusicTextView agreed_conditions_title
 *  TimMusicTextView agreed_conditions_subtitle
 *  TimMusicTextView agreed_conditions_terms_and_conditions_link
 *  TimMusicTextView agreed_conditions_privacy_link
 *  Button agreed_conditions_button
 */
public abstract class FragmentAgreedConditionsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button agreedConditionsButton;

  @NonNull
  public final TimMusicTextView agreedConditionsPrivacyLink;

  @NonNull
  public final TimMusicTextView agreedConditionsSubtitle;

  @NonNull
  public final TimMusicTextView agreedConditionsTermsAndConditionsLink;

  @NonNull
  public final TimMusicTextView agreedConditionsTitle;

  /**
   * Binding of the included toolbar layout rather than a plain view; the implementation forwards
   * invalidation, pending checks, execution and lifecycle owner to it.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarHome;

  /**
   * Parameters arrive in alphabetical order rather than field order, so the implementation must
   * pass the mapped views in exactly this sequence.
   */
  public FragmentAgreedConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button agreedConditionsButton,
      TimMusicTextView agreedConditionsPrivacyLink, TimMusicTextView agreedConditionsSubtitle,
      TimMusicTextView agreedConditionsTermsAndConditionsLink,
      TimMusicTextView agreedConditionsTitle, ConstraintLayout container,
      LayoutToolbarBinding toolbarHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreedConditionsButton = agreedConditionsButton;
    this.agreedConditionsPrivacyLink = agreedConditionsPrivacyLink;
    this.agreedConditionsSubtitle = agreedConditionsSubtitle;
    this.agreedConditionsTermsAndConditionsLink = agreedConditionsTermsAndConditionsLink;
    this.agreedConditionsTitle = agreedConditionsTitle;
    this.container = container;
    this.toolbarHome = toolbarHome;
  }
}
