/*
 * Contract a settings screen implements so its logic can ask it to reset or refresh data, finish
 * logout, switch offline mode, show error or upselling dialogs, and open the other settings
 * sections or a profile web page.
 */
package com.ixdevex.timmusic.view.settings;

import com.ixdevex.timmusic.view.LoadDataView;

public interface SettingsView extends LoadDataView {
    void onDataResetRequested();
    void refreshAll();
    void onLogoutDone();

    void setOfflineMode(boolean isAutoMode);
    void showDeviceLimitExceededError();
    void showDialogSwitchOfflineOnlineDisabledOnAutoMode();

    void gotoSubscriptionInfoSection();
    void gotoAudioSection();
    void gotoAssistenzaSection();
    void gotoMultideviceSection();


    void goToAddNumberInAppSection();
    void goToMyMusicOffline();


    void showUpsellingNeededDialog_offline();
    void goToUpsellingPlatinum();

    void openProfileWebView(String url, String title);
}
