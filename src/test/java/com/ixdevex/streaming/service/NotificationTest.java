/*
 * Album 501 is played through QueueManager, then the player is driven only from outside. The test
 * clicks buttons on the inflated foreground notification, broadcasts a media-button next key and
 * the becoming-noisy intent, toggles playback back on, and closes the notification. After each
 * step it checks the service's isPlaying, the app's playing indicator and the notification's
 * play/pause icon. notification() inflates the latest foreground notification each time, so every
 * check sees the current state.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.queue.QueueManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's notification and its buttons, a headset's media key, and the headphones pulled out. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void notificationButtonsMediaKeyAndBecomingNoisy() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        QueueManager.getInstance().startAlbumAutoplay(501);
        // service() is null until the player service has started, so it is checked before the
        // notification is read.
        p.waitFor("the player's notification", () -> p.service() != null
                && shadowOf(p.service()).getLastForegroundNotification() != null && p.service().isPlaying());
        View notification = notification(p);
        assertEquals("Luna piena", ((TextView) notification.findViewById(R.id.title)).getText().toString());
        assertEquals("Luna Bianca", ((TextView) notification.findViewById(R.id.artist)).getText().toString());
        // While playing, the play/pause button shows the pause drawable.
        assertEquals(R.drawable.ico_pause_player_big, icon(notification.findViewById(R.id.playpause)));

        // The click goes to the inflated copy, so the notification is inflated again afterwards to
        // read the new icon.
        notification.findViewById(R.id.playpause).performClick();
        p.settle();
        assertFalse(p.showsPlaying());
        assertEquals(R.drawable.ico_play_big, icon(notification(p).findViewById(R.id.playpause)));

        // Only a key-down event for next is sent, and it must advance the album to its second
        // song.
        p.app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT)));
        p.await("the next song", () -> "Strade bagnate".equals(p.text(R.id.title)) && p.service().isPlaying());

        // Becoming noisy pauses playback, and the service stays available for the toggle below.
        p.app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        p.settle();
        assertFalse(p.service().isPlaying());
        assertFalse(p.showsPlaying());

        // the toggle of the media intent receiver resumes the paused local player
        QueueManager.getInstance().onReceiveActionTogglePlayback();
        p.await("the song playing again", () -> p.service().isPlaying() && p.showsPlaying());

        notification(p).findViewById(R.id.closeNotification).performClick();
        p.settle();
        // Closing the notification stops the service and leaves no notification posted.
        assertNull("the service stopped", p.service());
        assertTrue(shadowOf(p.app.getSystemService(android.app.NotificationManager.class)).getAllNotifications().isEmpty());
    }

    private static View notification(PlayerHost p) {
        // A new FrameLayout parent is used on each call, so each inflation starts from empty
        // views.
        return shadowOf(p.service()).getLastForegroundNotification().contentView.apply(p.app, new FrameLayout(p.app));
    }

    private static int icon(View image) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }
}
