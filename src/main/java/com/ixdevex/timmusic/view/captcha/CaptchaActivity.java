/*
 * Hosts a web-based captcha in a WebView and returns its outcome to the caller through the
 * activity result. onCreate binds a CaptchaViewModel, builds the page URL from a configured
 * template and a client token, and attaches a CaptchaWebViewClient that reports loading, errors
 * and intercepted URLs to that model. The model answers through the CaptchaView callbacks. A
 * solved captcha finishes with RESULT_OK and its data, a close finishes with RESULT_CANCELED, and
 * a fatal error only reveals the error view.
 */
package com.ixdevex.timmusic.view.captcha;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.common.base.AppHelpers;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.databinding.ActivityCaptchaBinding;
import com.ixdevex.timmusic.presenter.captcha.CaptchaViewModel;
import com.ixdevex.timmusic.view.BaseActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class CaptchaActivity extends BaseActivity implements CaptchaView {

    /**
     * Intent extra keys: the caller may pass a client token under EXTRA_CLIENT_TOKEN, and on
     * success it reads the result from the other three.
     */
    public static String EXTRA_CLIENT_TOKEN = "EXTRA_CLIENT_TOKEN";
    public static String EXTRA_RESULT_STATUS = "EXTRA_RESULT_STATUS";
    public static String EXTRA_RESULT_CAPTCHA = "EXTRA_RESULT_CAPTCHA";
    public static String EXTRA_RESULT_HASH = "EXTRA_RESULT_HASH";

    private ActivityCaptchaBinding binding;

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public int getContainerLayout() {
        return R.id.container;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_captcha);

        viewModel = new CaptchaViewModel(this);
        binding.setCaptcha((CaptchaViewModel) viewModel);

        binding.captchaWebView.getSettings().setJavaScriptEnabled(true);

        // A token passed in the intent wins, and a missing or empty one falls back to the
        // session's stored token.
        String clientToken = getIntent().getStringExtra(EXTRA_CLIENT_TOKEN);
        if (clientToken == null || clientToken.isEmpty()) {
            clientToken = SessionManager.getInstance().getClientToken();
        }

        // If AppHelpers.getText returns null, no client is attached and nothing is loaded, so the screen stays
        // empty.
        String url = AppHelpers.getText("url.validation.captcha");
        if (url != null) {
            // The template may embed the token as an {access_token} placeholder, and a template
            // without it is loaded unchanged.
            if (url.contains("{access_token}")) {
                url = url.replace("{access_token}", clientToken);
            }

            // The client gets the final, substituted URL, so it recognises load errors on exactly
            // this page.
            binding.captchaWebView.setWebViewClient(new CaptchaWebViewClient((CaptchaViewModel) viewModel, url));
            binding.captchaWebView.loadUrl(url);
        }
    }

    @Override
    public void onCaptchaSolved(String solved, @Nullable String captcha, @Nullable String hash) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_RESULT_STATUS, solved);
        returnIntent.putExtra(EXTRA_RESULT_CAPTCHA, captcha);
        returnIntent.putExtra(EXTRA_RESULT_HASH, hash);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void onCaptchaClosed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onFatalError() {
        // The activity is not finished here, so this path sets no result.
        binding.errorView.setVisibility(View.VISIBLE);
    }
}
