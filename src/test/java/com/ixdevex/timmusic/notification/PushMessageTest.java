/*
 * Feeds push payloads to the app's messaging service the way Firebase hands them over, then reads
 * what the NotificationManager shadow has recorded. The first test delivers one message and checks
 * its title, text, channel and the routing intent behind it. It then turns the settings switch off
 * and checks that a second message adds nothing. The second test gives the account a Silver
 * subscription on the test server, follows a notification's intent into the routing screen and
 * waits for the release page. Its finally block puts the subscription back so that later tests
 * find the account as it was.
 */
package com.ixdevex.timmusic.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.RoutingActivity;
import com.ixdevex.timmusic.view.collection.ReleaseFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * A push message arrives as Firebase delivers it to the app's messaging service: its notification shows, and opens
 * the linked content through the routing screen; once the user has turned notifications off in the settings, the
 * next message shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PushMessageTest {

    private final AppHost host = new AppHost();

    @Test
    public void messageShowsItsNotificationUntilTurnedOff() throws Exception {
        AppHost.server();
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        // The shadow of this manager records each notification posted, so the test can read them
        // without a real status bar.
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);

        deliver("Nuovo album", "Ascolta Vento del Nord", "https://www.streaming.example/release/503");
        // Exactly one entry proves that the message produced a single notification.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("Nuovo album", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Ascolta Vento del Nord", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("tim_channel_02", notification.getChannelId());
        // contentIntent is a PendingIntent; its shadow returns the wrapped Intent, so the tap
        // target can be read without sending it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(RoutingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://www.streaming.example/release/503", open.getStringExtra("deep_link"));
        assertTrue(open.getBooleanExtra("from_push_notification", false));

        // Tapping the switch in the settings screen turns notifications off. The first delivery
        // showing proves that the switch started on.
        host.openMenuItem("Impostazioni");
        AppHost.tap(home.findViewById(R.id.notifiche_switch));
        deliver("Nuova playlist", "Serate jazz", "https://www.streaming.example/playlist/p-1");
        // The count is still one: the second message was dropped, not posted.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void silverOpensTheReleaseLinkOfAPush() {
        // The subscription is written into the server's state before sign-in, so the app sees it
        // from login on.
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "SILVER");
        try {
            HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
            deliver("Nuovo album", "Ascolta Vento del Nord", "https://www.streaming.example/release/503");
            Notification notification = shadowOf((NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
            // Launching RoutingActivity with the saved intent does what a tap on the notification
            // would do.
            host.launch(RoutingActivity.class, shadowOf(notification.contentIntent).getSavedIntent());
            // The release link ends in a ReleaseFragment inside the home activity that is already
            // open.
            host.waitFor("the release page", () -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReleaseFragment));
        } finally {
            // Restores the account to unsubscribed and PLATINUM even when the test fails.
            AppHost.server().state().setSubscribed("giulia.bianchi", false);
            AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        }
    }

    /** The data message as the Firebase receiver hands it over (the extras of its intent). */
    private static void deliver(String title, String body, String uri) {
        // title, body and uri are the data keys the test puts in for the service; the other three
        // fill the fields a delivered message carries.
        Bundle extras = new Bundle();
        extras.putString("from", "1084733591542");
        // nanoTime gives each delivery its own message id.
        extras.putString("google.message_id", "0:" + System.nanoTime());
        extras.putLong("google.sent_time", System.currentTimeMillis());
        extras.putString("title", title);
        extras.putString("body", body);
        extras.putString("uri", uri);
        // The service is built and created through Robolectric so it has its context.
        // onMessageReceived is then called directly, as the Firebase receiver would.
        Robolectric.buildService(TimInstanceIDListenerService.class).create().get().onMessageReceived(new RemoteMessage(extras));
        // Runs whatever the service posted to the main looper before the test reads the manager.
        AppHost.idle();
    }
}
