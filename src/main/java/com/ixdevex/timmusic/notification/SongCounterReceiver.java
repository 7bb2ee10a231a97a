/*
 * Decides which song-count alert, if any, to show when a song counter broadcast arrives. It opens
 * the home activity in a new task and passes the alert kind as a CounterEventType ordinal. Counts
 * come from the session and thresholds from encrypted preferences, with built-in defaults. Checks
 * run in priority order, so at most one alert starts per broadcast. Counter-changed broadcasts
 * reach an empty handler.
 */
package com.ixdevex.timmusic.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusicutils.manager.ProfileType;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Calendar;

import app.prefs.EncryptedPreferences;

public class SongCounterReceiver extends BroadcastReceiver {

    private static final String TAG;

    static {
        TAG = SongCounterReceiver.class.getCanonicalName();
    }

    /**
     * Checks run in order: monthly limit reached, remaining count equal to the warning count,
     * first-warning threshold, then rating threshold, and the first match wins. Platinum profiles
     * skip the first two checks and use their own first-warning message key.
     */
    private void onSongCounterActionReceived(Context context, Intent intent) {
        int remainingSongs = SessionManager.getInstance().getRemainingSongs();
        int songCounter = SessionManager.getInstance().getSongCounter();
        CustomLog.d(TAG, "remainingSongs=" + remainingSongs);
        ProfileType profileType = SessionManager.getInstance().getProfileType();
        String warningMessage;
        if (profileType == ProfileType.PLATINUM) {
            warningMessage = "song.firstWarningMessage.platinum";
        } else {
            warningMessage = "song.firstWarningMessage";
        }
        if (remainingSongs <= 0 && profileType != ProfileType.PLATINUM) {
            // Shown once per month: Calendar.MONTH is 0–11, and the shown month is stored and
            // compared with the saved value (default -1), so repeats within the same month are
            // suppressed.
            int month = Calendar.getInstance().get(Calendar.MONTH);
            if (month != EncryptedPreferences.getInstance().getInt("monthwarning", -1)) {
                EncryptedPreferences.getInstance().putInt("monthwarning", month);
                Intent alertIntent = new Intent(context, HomeActivity.class);
                alertIntent.putExtra("extra_counter", CounterEventType.monthLimit.ordinal());
                alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(alertIntent);
            }
        } else if (remainingSongs == EncryptedPreferences.getInstance().getInt("song.monthWarningCount", 50) &&
                !SessionManager.getInstance().isHasDisplayedSongsWarning() && profileType != ProfileType.PLATINUM) {
            // Fires only when the remaining count exactly equals the configured count (default
            // 50); with 49 left it no longer matches. A session flag suppresses it once it has
            // been displayed.
            Intent alertIntent = new Intent(context, HomeActivity.class);
            alertIntent.putExtra("extra_counter", CounterEventType.monthWarning.ordinal());
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alertIntent);
        } else if ((songCounter >= EncryptedPreferences.getInstance().getInt("song.firstWarningCount", 5)) &&
                StringsManager.getInstance(SharedContextHolder.getInstance().getContext()).
                        getString(warningMessage).hashCode() !=
                        EncryptedPreferences.getInstance().getInt("firstwarninghash", -1)) {
            // First warning: the counter is at least the stored threshold (default 5) and the hash
            // of the current message text differs from the stored hash, so a changed message text
            // is shown again.
            Intent alertIntent = new Intent(context, HomeActivity.class);
            alertIntent.putExtra("extra_counter", CounterEventType.firstWarning.ordinal());
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alertIntent);
        } else if ((songCounter >= EncryptedPreferences.getInstance().getInt("ratinglimit", 50)) &&
                EncryptedPreferences.getInstance().getBoolean("show_rating", true) &&
                SessionManager.getInstance().isShowRating()) {
            // The rating prompt needs the counter to be at least the stored limit (default 50),
            // plus permission both from preferences and from the session.
            Intent alertIntent = new Intent(context, HomeActivity.class);
            alertIntent.putExtra("extra_counter", CounterEventType.ratingWarning.ordinal());
            alertIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alertIntent);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // getAction must be non-null. The song counter action is matched exactly, while the
        // counter-changed action is matched ignoring case.
        if(intent.getAction().equals("com.ixdevex.timusic.ACTION_SONG_COUNTER")) {
            onSongCounterActionReceived(context, intent);
        } else if(intent.getAction().equalsIgnoreCase("ACTION_COUNTER_CHANGED")) {
            onActionCounterChanged(context, intent);
        }
    }

    public enum CounterEventType {
        monthLimit, monthWarning, firstWarning, ratingWarning
    }

    public void onActionCounterChanged(Context context, Intent intent){
    }

}
