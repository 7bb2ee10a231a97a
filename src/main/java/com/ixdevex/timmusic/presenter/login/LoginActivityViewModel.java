/*
 * Drives the login activity by starting a light login. The constructor creates the business
 * objects and a queue handler and reads the MSISDN from the session once. doLoginLightGetInfo
 * passes all of them, together with the caller's action callbacks, to the shared login helper, and
 * results come back through those callbacks.
 */
package com.ixdevex.timmusic.presenter.login;

import androidx.databinding.Bindable;

import com.ixdevex.playerlogic.bl.MultiDeviceBL;
import com.ixdevex.playerlogic.loginutils.LoginHelper;
import com.ixdevex.playerlogic.loginutils.LoginLightActions;
import com.ixdevex.timmusic.presenter.ViewModel;
import com.ixdevex.timmusic.utils.QueueHandler;
import com.ixdevex.timmusiclibrary.bl.SubscriptionBL;
import com.ixdevex.timmusiclibrary.bl.TimEntertainmentBL;
import com.ixdevex.timmusicutils.manager.SessionManager;

public class LoginActivityViewModel extends ViewModel {

    private QueueHandler queueHandler;
    private boolean loading;
    private LoginLightActions actions;
    private MultiDeviceBL multiDeviceBL;

    private TimEntertainmentBL timEntertainmentBL;

    private SubscriptionBL subscriptionBL;
    private final String msisdn;

    /**
     * The caller's actions receive the login outcome, so they must be ready before
     * doLoginLightGetInfo is called.
     */
    public LoginActivityViewModel(LoginLightActions actions) {
        loading = false;
        queueHandler = new QueueHandler();
        multiDeviceBL = new MultiDeviceBL();
        timEntertainmentBL = new TimEntertainmentBL();
        subscriptionBL = new SubscriptionBL();
        this.actions = actions;
        // The MSISDN is captured at construction and does not follow later session changes.
        msisdn = SessionManager.getInstance().getMSISDN();
    }

    /**
     * Invia la richiesta di login light
     */
    public void doLoginLightGetInfo(){
        // Each call reuses the same business objects and queue handler, passing null for one
        // argument and the base class tag for the request.
        LoginHelper.loginLightGetInfo(
            subscriptionBL,
            timEntertainmentBL,
            multiDeviceBL,
            actions,
            queueHandler,
            null,
            getTag());
    }

    @Bindable
    public boolean isLoading() {
        return loading;
    }
}
