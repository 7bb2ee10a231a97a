package com.ixdevex.streaming.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;

import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndroidAutoTest {

    @Test
    public void explore() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class)).setCurrentModeType(Configuration.UI_MODE_TYPE_CAR);
        final String[] state = new String[1];
        MediaBrowserCompat unknown = p.browser("com.example.player", 10200, new MediaBrowserCompat.ConnectionCallback() {
            @Override public void onConnected() { state[0] = "connected"; }
            @Override public void onConnectionFailed() { state[0] = "failed"; }
        });
        unknown.connect();
        p.waitFor("unknown", () -> state[0] != null);
        System.out.println("UNKNOWN " + state[0]);
        state[0] = null;
        MediaBrowserCompat car = p.browser("com.google.android.projection.gearhead", 10300, new MediaBrowserCompat.ConnectionCallback() {
            @Override public void onConnected() { state[0] = "connected"; }
            @Override public void onConnectionFailed() { state[0] = "failed"; }
        });
        car.connect();
        p.waitFor("car", () -> state[0] != null);
        System.out.println("CAR " + state[0] + " root " + car.getRoot());
        MediaControllerCompat controller = new MediaControllerCompat(RuntimeEnvironment.getApplication(), car.getSessionToken());
        p.run(1000);
        System.out.println("STATE " + controller.getPlaybackState());
        final List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        car.subscribe(car.getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
            @Override public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) { items.clear(); items.addAll(children); System.out.println("CHILDREN " + parentId + " " + children); }
        });
        p.run(1000);
        QueueManager.getInstance().retrieveHomeSections();
        p.waitFor("root items", () -> !items.isEmpty());
        p.run(1000);
        System.out.println("STATE " + controller.getPlaybackState());
    }
}
