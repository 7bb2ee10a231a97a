/*
 * Callbacks for a subscription info screen: signup, login and close requests, the new-subscription
 * dialog, the light-login outcome and three login error cases. SubscriptionInfoFragment implements
 * them.
 */
package com.ixdevex.timmusic.view.subscription;

import com.ixdevex.timmusic.view.LoadDataView;
import com.ixdevex.timmusicutils.entity.response.subscription.SubscriptionCategory;

import java.util.ArrayList;

public interface SubscriptionInfoView extends LoadDataView {

    void onSignupRequest();
    void onLoginRequest();
    void close();
    void showNewSubscriptioDialog(SubscriptionCategory subscriptionCategory, int maxStreams);
    void onLoginLightDone(boolean isLogged, ArrayList<Object> extra, String nextStep);
    void onErrorThrottling();
    void onErrorPanicMode();
    void onErrorTimeout();
}
