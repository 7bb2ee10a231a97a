/*
 * Contract for the login light screen: on top of the loading and login light actions it inherits,
 * it takes info clicks that each carry a message, and a sign-up click.
 */
package com.ixdevex.timmusic.view.login;

import com.ixdevex.playerlogic.loginutils.LoginLightActions;
import com.ixdevex.timmusic.view.LoadDataView;

public interface LoginLightView extends LoadDataView, LoginLightActions {
    void onPromoInfoClick(final String message);
    void onSuggestedContentsInfoClick(final String message);
    void onTermsAndConditionInfoClick(final String message);
    void onPrivacyInfoClick(final String message);
    void onSignupClicked();
}
