/*
 * Backs a username-and-password login screen: it exposes bound state such as the
 * password-visibility flag and whether both fields are filled, starts a strong login through
 * TimEntertainmentBL, and routes each outcome to LoginStrongView. A successful response stores the
 * user id and token in the ILoginUserInfoPersister. It then either hands a pending next step to
 * the view or continues through LoginHelper.requestGetInfo, whose subscription outcomes arrive in
 * mLoginStrongCallback and decide whether the user info is persisted. It also builds the styled
 * sign-up text whose highlighted part starts registration.
 */
package com.ixdevex.timmusic.presenter.login;

import android.graphics.Typeface;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.model.ILoginUserInfoPersister;
import com.ixdevex.timmusic.utils.CustomTypefaceSpan;
import com.ixdevex.timmusic.utils.TimMusicUtils;
import com.ixdevex.timmusic.view.login.LoginStrongView;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.entity.response.entertainment.EntLoginResponse;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.exception.TimMusicAPIException;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;

public class LoginStrongViewModel extends ViewModel {

    private LoginStrongView mLoginStrongView;
    private ILoginUserInfoPersister mUserInfo;
    private TimEntertainmentBL mTimEntertainmentBL;
    private MultiDeviceBL mMultiDeviceBL;
    private SubscriptionBL subscriptionBL;
    private StringsManager mStringManager;

    /**
     * Starts hidden; each show-password click flips it, and the binding reads it through
     * isPasswordVisible.
     */
    private boolean passwordVisible = false;

    private boolean mCleanUserData;

    /**
     * The three business-logic helpers are created here, one set per view model, and the string
     * manager comes from the shared application context.
     */
    public LoginStrongViewModel(LoginStrongView view, ILoginUserInfoPersister userInfo, boolean cleanUserData) {
        mLoginStrongView = view;
        mStringManager = StringsManager.getInstance(SharedContextHolder.getInstance().getContext());
        mTimEntertainmentBL = new TimEntertainmentBL();
        mMultiDeviceBL = new MultiDeviceBL();
        subscriptionBL = new SubscriptionBL();
        mUserInfo = userInfo;
        mCleanUserData = cleanUserData;
    }

    public String getTitle(){
        return mStringManager.getString("login.strong.message");
    }

    /**
     * Delegates to the view, so the binding only re-reads this value when the text-changed
     * handlers below notify it.
     */
    public boolean isRequiredInfoFilled() {
        return mLoginStrongView.usernameAndPasswordFilled();
    }

    public boolean isPasswordVisible() {
        return passwordVisible;
    }

    /**
     * The flag flips and the binding is notified before the view is asked to update the password
     * selection index, so that update runs after the visibility change.
     */
    public void onShowPasswordClicked(View view) {
        this.passwordVisible = !passwordVisible;
        // binding id of passwordVisible
        notifyPropertyChanged(192);

        mLoginStrongView.updateTextPasswordSelectionIndex();
    }

    /**
     * Both text handlers ignore their arguments; any edit just makes the binding re-query
     * isRequiredInfoFilled.
     */
    public void onUsernameTextChanged(CharSequence s, int start, int before, int count) {
        // binding id of requiredInfoFilled
        notifyPropertyChanged(252);
    }

    public void onPasswordTextChanged(CharSequence s, int start, int before, int count) {
        // binding id of requiredInfoFilled
        notifyPropertyChanged(252);
    }

    /**
     * A button sign-in sends no challenge response; doLoginStrong can also be called directly with
     * one.
     */
    public void onSigninClicked(View view) {
        doLoginStrong(mLoginStrongView.getUsername(), mLoginStrongView.getPassword(), null);
    }

    /**
     * Shows loading before the request; the callback hides it on an API error, on a generic
     * failure or when a next step is returned.
     */
    public void doLoginStrong(String username, String password, String challengeResponse) {
        mLoginStrongView.showLoading(true);

        mTimEntertainmentBL.doLoginStrong(new TimEntertainmentBL.TimEntertainmentCallbackWithNetworkResponse<EntLoginResponse>() {
            @Override
            public void onSuccess(EntLoginResponse response) {
                // A null response and an empty token both end in the generic API error, so nothing
                // is stored in either case.
                if (response != null) {
                    String token = response.getToken();
                    if (!TextUtils.isEmpty(token)) {
                        // With a real-time persister the previous session is logged out before the
                        // new user id and token overwrite it.
                        if (ILoginUserInfoPersister.TYPE.REAL_TIME_TYPE == mUserInfo.getType()) {
                            LoginHelper.doLogout(mTimEntertainmentBL, true, getTag());
                        }

                        mUserInfo.setUserId(response.getUserId());
                        mUserInfo.setJwtToken(token);
                        final String finalUsername;
                        // The server's username wins; the typed username is the fallback when the
                        // response has none.
                        if (TextUtils.isEmpty(response.getUsername())) {
                            finalUsername = mLoginStrongView.getUsername();
                        } else {
                            finalUsername = response.getUsername();
                        }
                        // An empty next step means login is complete and user info is fetched;
                        // otherwise loading is hidden and the view continues that step with the
                        // username and token, so a non-empty next step skips requestGetInfo
                        // entirely.
                        if (TextUtils.isEmpty(response.getNextStep())) {
                            requestGetInfo(token, finalUsername);

                        } else {
                            mLoginStrongView.hideLoading();
                            mLoginStrongView.onNextStep(response.getNextStep(), finalUsername, token);
                        }

                    } else {
                        showGenericError();
                    }

                } else {
                    showGenericError();
                }
            }

            // Stores the username on the persister before LoginHelper.requestGetInfo runs; that
            // call gets mLoginStrongCallback for subscription outcomes and the anonymous callback
            // below for navigation and errors.
            private void requestGetInfo(final String token, String username) {

                final String finalUsername;
                // Repeats the typed-username fallback because this helper accepts any username
                // passed in, including an empty one.
                if(TextUtils.isEmpty(username)){
                    finalUsername = mLoginStrongView.getUsername();
                }else{
                    finalUsername = username;
                }

                mUserInfo.setUsername(finalUsername);

                LoginHelper.requestGetInfo(mTimEntertainmentBL, subscriptionBL, mMultiDeviceBL, mLoginStrongCallback, getTag(), token, finalUsername, new LoginHelper.TimEntertainmentCallback() {
                    @Override
                    public void onLoginWithGuest() {
                        loginWithGuest();
                    }

                    @Override
                    public void onShowJoinNeededView(String joinReason) {
                        // The join reason is not used; the view only receives the username.
                        mLoginStrongView.showJoinNeededView(finalUsername);
                    }

                    @Override
                    public void onGoToMainActivity() {
                        mLoginStrongView.gotoHomeActivity();
                    }

                    @Override
                    public void onShowGenericError() {
                        showGenericError();
                    }
                }, mUserInfo);
            }

            // Shared by the null-response, empty-token and get-info-failure paths; each hides
            // loading and shows the same API error string.
            private void showGenericError() {
                mLoginStrongView.hideLoading();
                mLoginStrongView.showError(R.string.error_operation_api);
            }

            @Override
            public void onError(MMError error, TimMusicAPIException exception) {
                mLoginStrongView.hideLoading();

                // First match wins: the exception conditions (429, 503, timeout) are checked
                // before the server error codes, and codes are compared ignoring case. For
                // example, a null exception with error code "err_03" calls onError3 with the typed
                // username; anything unmatched, including both arguments null, shows the
                // strong-login error string.
                if (exception != null && exception.isError429()) {
                    mLoginStrongView.onErrorThrottling();
                } else if (exception != null && exception.isError503()) {
                    mLoginStrongView.onErrorPanicMode();
                } else if (exception != null && exception.isTimeoutError()) {
                    mLoginStrongView.onErrorTimeout();
                } else if (error != null && "ERR_03".equalsIgnoreCase(error.getError())) {
                    mLoginStrongView.onError3(mLoginStrongView.getUsername());
                } else if (error != null && "ERR_USER_ALICE".equalsIgnoreCase(error.getError())) {
                    mLoginStrongView.onErrorUserAlice();
                } else if (error != null && "ERR_USER_NO_ALICE".equalsIgnoreCase(error.getError())) {
                    mLoginStrongView.onErrorNoUserAlice();
                } else {
                    mLoginStrongView.showError(R.string.error_login_strong);
                }
            }
        }, username, password, challengeResponse, getTag());
    }

    /**
     * Receives the subscription outcome from LoginHelper; only the valid, missing and device-limit
     * paths can persist the user info.
     */
    LoginHelper.LoginStrongCallback mLoginStrongCallback = new LoginHelper.LoginStrongCallback() {
        @Override
        public void onValidSubscription() {
            // An in-memory persister whose profile is not PLATINUM gets the error dialog and is
            // not persisted; any other combination persists and finishes login.
            if (ILoginUserInfoPersister.TYPE.IN_MEMORY_TYPE == mUserInfo.getType() &&
                    ProfileType.PLATINUM != mUserInfo.getProfileType()) {
                mLoginStrongView.showLoginStrongErrorDialog();
            } else {
                mUserInfo.persist();

                mLoginStrongView.onLoginDone();
            }
        }

        @Override
        public void onMissingSubscription() {
            // A missing subscription still persists and completes login, with no type or profile
            // check.
            mUserInfo.persist();

            mLoginStrongView.onLoginDone();
        }

        @Override
        public void onDeviceLimitExceeded() {
            // Same gating as onValidSubscription, but the persisted case ends in the device-limit
            // error instead of login done.
            if (ILoginUserInfoPersister.TYPE.IN_MEMORY_TYPE == mUserInfo.getType() &&
                    ProfileType.PLATINUM != mUserInfo.getProfileType()) {
                mLoginStrongView.showLoginStrongErrorDialog();
            } else {
                mUserInfo.persist();

                mLoginStrongView.showDeviceLimitExceededError();
            }
        }

        // This outcome and the two after it only show a view state and leave the user info
        // unpersisted.
        @Override
        public void onWrongMSISDN() {
            mLoginStrongView.showMultiDeviceNeededView();
        }

        @Override
        public void onError() {
            mLoginStrongView.displayLoginErrorAlert();
        }

        @Override
        public void onNoMatchSimAccount() {
            mLoginStrongView.showNoMatchSimAccount();
        }

    };

    /**
     * A guest-login request from LoginHelper is answered with the login error alert, not a guest
     * session.
     */
    private void loginWithGuest() {
        mLoginStrongView.displayLoginErrorAlert();
    }

    public void onForgotPasswordClicked(View view) {
        mLoginStrongView.onForgotPasswordRequest();
    }

    public void onRegisterClick() {

        AdobeReportingUtils.buildOnBoardingRegisterActionTO().trackAction();
        mLoginStrongView.onSignupRequest();
    }

    /**
     * Precondition: the highlight string must occur inside the register text, because indexOf
     * returns -1 otherwise and setSpan rejects the negative range; only its first occurrence is
     * styled.
     */
    public CharSequence getSignUpText() {
        String registerText = SharedContextHolder.getInstance().getContext().getString(R.string.login_strong_register_text);
        String registerPart = SharedContextHolder.getInstance().getContext().getString(R.string.login_strong_register_highlight_part);
        SpannableString spannableString = new SpannableString(registerText);
        Typeface myTypeFace = TimMusicUtils.getTypeface(SharedContextHolder.getInstance().getContext()
                .getString(R.string.font_timsans_bold), SharedContextHolder.getInstance().getContext());
        // The regular typeface covers the whole text first; the bold, underline, color and click
        // spans then cover just the highlighted part.
        spannableString.setSpan(new CustomTypefaceSpan(TimMusicUtils.getTypeface(SharedContextHolder.getInstance().getContext().getString(R.string.font_timsans_regular), SharedContextHolder.getInstance().getContext())), 0, registerText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CustomTypefaceSpan(myTypeFace), registerText.indexOf(registerPart), registerText.indexOf(registerPart) + registerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new UnderlineSpan(), registerText.indexOf(registerPart), registerText.indexOf(registerPart) + registerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SharedContextHolder.getInstance().getContext(), R.color.white_bg_color)), registerText.indexOf(registerPart), registerText.indexOf(registerPart) + registerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Tapping the highlight goes through onRegisterClick, so the register action is
            // tracked before the view is asked to start sign-up.
            spannableString.setSpan(new ClickableSpan() {
                                        @Override
                                        public void onClick(View v) {
                                            onRegisterClick();
                                        }
                                    }
                    , registerText.indexOf(registerPart), registerText.indexOf(registerPart) + registerPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }
}
