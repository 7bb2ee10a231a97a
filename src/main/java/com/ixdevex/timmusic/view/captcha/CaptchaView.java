/*
 * Callbacks through which the captcha model reports solved, closed or failed captchas.
 */
package com.ixdevex.timmusic.view.captcha;

public interface CaptchaView {

    void onCaptchaSolved(String solved, String captcha, String hash);

    void onCaptchaClosed();

    void onFatalError();
}
