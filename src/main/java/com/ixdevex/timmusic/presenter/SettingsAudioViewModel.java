/*
 * Exposes one bindable flag that reports whether the session holds a valid subscription for
 * offline use.
 */
package com.ixdevex.timmusic.presenter;

import androidx.databinding.Bindable;

import com.ixdevex.timmusicutils.manager.SessionManager;

/**
 * Settings Audio View Model
 */

public class SettingsAudioViewModel extends ViewModel {

    @Bindable
    public boolean isPlatinum() {
        return SessionManager.getInstance().isThereAValidSubscription4Offline();
    }
}
