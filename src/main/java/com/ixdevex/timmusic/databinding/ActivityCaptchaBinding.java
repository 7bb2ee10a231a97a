/*
 * Declares the binding contract for the captcha screen. It holds the close button, web view and
 * error view found in the inflated layout, plus the captcha view model. A concrete subclass pushes
 * that model into those views through setCaptcha.
 */
package com.ixdevex.timmusic.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel;

public abstract class ActivityCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton captchaClose;

  @NonNull
  public final WebView captchaWebView;

  @NonNull
  public final LinearLayout errorView;

  /**
   * Written by the subclass's setCaptcha, which also observes the model and schedules a rebind;
   * assigning the field directly skips both.
   */
  @Bindable
  public CaptchaViewModel mCaptcha;

  public ActivityCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton captchaClose, WebView captchaWebView, LinearLayout errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaClose = captchaClose;
    this.captchaWebView = captchaWebView;
    this.errorView = errorView;
  }

  public abstract void setCaptcha(@Nullable CaptchaViewModel captcha);
}
