/*
 * Builds the welcome title and message from localized texts, choosing them by the session's
 * subscription profile, and remembers which message was last shown through a hash stored in
 * encrypted preferences. create picks the texts; mustBeShown and setShown then read and write the
 * same preference key, so calling setShown after displaying a message keeps the same text from
 * appearing again.
 */
package com.ixdevex.timmusic.presenter.model;

import android.text.TextUtils;

import com.google.common.base.AppHelpers;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;

import app.prefs.EncryptedPreferences;

public class WelcomeMessage {

    private final String title;
    private final String message;

    public WelcomeMessage(String title, String message) {
        // TextUtils.isEmpty counts null as empty, so both fields are never null and
        // message.isEmpty() and hashCode() below cannot fail on a null.
        this.title = TextUtils.isEmpty(title)?"":title;
        this.message = TextUtils.isEmpty(message)?"":message;
    }

    public static WelcomeMessage create() {
        // The generic texts are the defaults; they stay in effect when there is no valid
        // subscription, the profile is null, or the profile is not one of the five cases below.
        String message = AppHelpers.getText("welcome.generic.message");
        String title = AppHelpers.getText("welcome.generic.title");

        if (SessionManager.getInstance().isThereAValidSubscription()) {
            final ProfileType profileType = SessionManager.getInstance().getProfileType();
            if (profileType != null) switch (profileType) {
                case PLATINUM:
                    //Platinum
                    String messagePlatinum = AppHelpers.getText("welcome.platinum");
                    String titlePlatinum = AppHelpers.getText("welcome.platinum.title");
                    // A profile message replaces the default whenever it is non-null, even when it
                    // is empty, whereas a profile title must be non-empty to replace the default;
                    // an empty platinum message therefore yields "" and mustBeShown returns false.
                    if (messagePlatinum!=null) message = messagePlatinum;
                    if (!TextUtils.isEmpty(titlePlatinum)) title = titlePlatinum;
                    break;
                case GOLD_BUNDLE:
                    //Gold bundle
                    String messageGoldBundle = AppHelpers.getText("welcome.goldbundle");
                    String titleGoldBundle = AppHelpers.getText("welcome.goldbundle.title");

                    if (messageGoldBundle != null) message = messageGoldBundle;
                    if (!TextUtils.isEmpty(titleGoldBundle)) title = titleGoldBundle;
                    break;
                case GOLD_STANDALONE:
                    //Gold standalone
                    String messageGold = AppHelpers.getText("welcome.goldstandalone");
                    String titleGold = AppHelpers.getText("welcome.goldstandalone.title");

                    if (messageGold!=null) message = messageGold;
                    if (!TextUtils.isEmpty(titleGold)) title = titleGold;
                    break;
                case SILVER_STANDALONE:
                    //Silver standalone
                    String messageSilver = AppHelpers.getText("welcome.silverstandalone");
                    String titleSilver = AppHelpers.getText("welcome.silverstandalone.title");

                    if (messageSilver!=null) message = messageSilver;
                    if (!TextUtils.isEmpty(titleSilver)) title = titleSilver;
                    break;
                case SILVER_BUNDLE:
                    //Silver bundle
                    String messageSilverB = AppHelpers.getText("welcome.silverbundle");
                    String titleSilverB = AppHelpers.getText("welcome.silverbundle.title");

                    if (messageSilverB!=null) message = messageSilverB;
                    if (!TextUtils.isEmpty(titleSilverB)) title = titleSilverB;
                    break;
            }
        }
        return new WelcomeMessage(title, message);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A message is shown once: only when it has text and differs from the last one shown (whose
     * hash setShown stored).
     */
    public boolean mustBeShown() {
        // With nothing stored yet the default 0 is compared, so any non-empty message whose hash
        // is not 0 is shown the first time.
        return !message.isEmpty() && EncryptedPreferences.getInstance().getInt("welcome_message", 0) != message.hashCode();
    }

    public void setShown() {
        // Stores only the hash of the message; the title plays no part in deciding whether it is
        // shown again.
        EncryptedPreferences.getInstance().putInt("welcome_message",message.hashCode());
    }
}
