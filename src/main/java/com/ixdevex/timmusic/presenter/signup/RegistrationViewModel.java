/*
 * Completes sign-up by storing the new JWT and phone number in the injected persister and starting
 * LoginHelper's user-info request, then routes the outcomes to the RegistrationView. Two callback
 * sets cooperate: the inline TimEntertainmentCallback drives navigation and errors, while
 * mLoginStrongCallback reports the login result and calls persist on the success paths. With a
 * real-time persister the current session is logged out before the new values are written.
 */
package com.ixdevex.timmusic.presenter.signup;

import android.widget.Toast;

import com.ixdevex.cubomusica.R;
import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.timmusic.presenter.TAMViewModelUtils;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.presenter.login.LoginHelper;
import com.ixdevex.timmusic.presenter.model.ILoginUserInfoPersister;
import com.ixdevex.timmusic.view.login.RegistrationView;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.utilities.SharedContextHolder;

public class RegistrationViewModel extends ViewModel {

    private final RegistrationView registrationView;
    private final TimEntertainmentBL mTimEntertainmentBL;
    private final MultiDeviceBL mMultiDeviceBL;
    private final SubscriptionBL subscriptionBL;
    private final ILoginUserInfoPersister mUserInfo;

    public RegistrationViewModel(RegistrationView registrationView, ILoginUserInfoPersister userInfo) {
        this.registrationView = registrationView;
        mTimEntertainmentBL = new TimEntertainmentBL();
        mMultiDeviceBL = new MultiDeviceBL();
        subscriptionBL = new SubscriptionBL();
        mUserInfo = userInfo;
    }

    /**
     * A real-time persister writes straight into the shared session, so logout must come before
     * setJwtToken and setUsername or it could wipe the new values; an in-memory persister skips
     * the logout. The username must be set before requestGetInfo because the persister's save
     * methods read it.
     */
    public void onRegistrationDone(String jwt, String msisdn) {
        registrationView.showLoading(true);
        if (ILoginUserInfoPersister.TYPE.REAL_TIME_TYPE == mUserInfo.getType()) {
            LoginHelper.doLogout(mTimEntertainmentBL, true, getTag());
        }
        mUserInfo.setJwtToken(jwt);
        mUserInfo.setUsername(msisdn);
        LoginHelper.requestGetInfo(mTimEntertainmentBL, subscriptionBL, mMultiDeviceBL, mLoginStrongCallback, getTag(), jwt, msisdn, new LoginHelper.TimEntertainmentCallback() {
            @Override
            public void onLoginWithGuest() {
                loginWithGuest();
            }

            @Override
            public void onShowJoinNeededView(String jwt) {
                registrationView.showJoinNeededView(jwt);
            }

            @Override
            public void onGoToMainActivity() {
                registrationView.gotoHomeActivity();
            }

            @Override
            public void onShowGenericError() {
                showGenericError();
            }
        }, mUserInfo);
    }

    private void loginWithGuest() {
        // The guest-login outcome is not followed here; the user just gets the login error alert.
        registrationView.displayLoginErrorAlert();
    }

    private void showGenericError() {
        // Loading is hidden before the toast; the toast uses the shared context, not the view.
        registrationView.hideLoading();
        Toast.makeText(SharedContextHolder.getInstance().getContext(), R.string.error_operation_api, Toast.LENGTH_LONG).show();
    }

    /**
     * Initialised with the object, so it is ready before onRegistrationDone passes it on. Valid
     * subscription, missing subscription and device limit all call persist and finish login, and
     * the device-limit case then also shows its error; the remaining outcomes do not call persist.
     */
    LoginHelper.LoginStrongCallback mLoginStrongCallback = new LoginHelper.LoginStrongCallback() {
        @Override
        public void onValidSubscription() {
            mUserInfo.persist();
            registrationView.onLoginDone();
        }

        @Override
        public void onMissingSubscription() {
            mUserInfo.persist();
            registrationView.onLoginDone();
        }

        @Override
        public void onDeviceLimitExceeded() {
            mUserInfo.persist();
            registrationView.onLoginDone();
            registrationView.showDeviceLimitExceededError();
        }

        @Override
        public void onWrongMSISDN() {
            registrationView.showMultiDeviceNeededView();
        }

        @Override
        public void onError() {
            registrationView.displayLoginErrorAlert();
        }

        @Override
        public void onNoMatchSimAccount() {
            registrationView.showNoMatchSimAccount();
        }
    };

    public String getTamEnvironment() {
        return TAMViewModelUtils.getTamEnvironment();
    }
}
