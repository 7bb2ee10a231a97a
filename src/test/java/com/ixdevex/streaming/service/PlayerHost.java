package com.ixdevex.streaming.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.media.MediaBrowserServiceCompat;

import com.ixdevex.cubomusica.R;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBinder;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the player's tests: a session from the login screen, the player service started the
 * Android way for every intent the app sends it, the device clock running while the player plays, and what the
 * device's audio output received.
 */
final class PlayerHost {

    final AppHost host = new AppHost();
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<PlayerService> service;
    private int startId;
    /** Clients bound to the service (a bound service is not destroyed when it stops itself). */
    private int browsers;
    /** The titles the small player showed, in turn. */
    final List<String> titles = new ArrayList<>();
    /** PCM written to each audio track ExoPlayer opened, in order. */
    private final Map<AudioTrack, ByteArrayOutputStream> heard = new LinkedHashMap<>();

    PlayerHost() {
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (heard) {
                heard.computeIfAbsent(track, t -> new ByteArrayOutputStream()).write(data, 0, data.length);
            }
        });
    }

    /** The service the app started last (created on its first start command, as Android does). */
    PlayerService service() {
        return service == null ? null : service.get();
    }

    /** The pitch (Hz) of each tone the audio output received, one per audio track. */
    List<Integer> tones() {
        List<Integer> tones = new ArrayList<>();
        synchronized (heard) {
            for (ByteArrayOutputStream pcm : heard.values()) {
                byte[] b = pcm.toByteArray();
                int crossings = 0;
                for (int i = 2; i + 1 < b.length; i += 2) {
                    short prev = (short) ((b[i - 2] & 0xff) | (b[i - 1] << 8));
                    short cur = (short) ((b[i] & 0xff) | (b[i + 1] << 8));
                    if ((prev < 0) != (cur < 0)) {
                        crossings++;
                    }
                }
                // 16-bit mono at 22050 Hz: two crossings a period
                tones.add((int) Math.round(crossings / 2.0 / (b.length / 2 / 22050.0) / 10) * 10);
            }
        }
        return tones;
    }

    /** The tone the stand-in plays for a song. */
    static int tone(int songId) {
        return 220 + (songId % 24) * 20;
    }

    /** Delivers each startService intent the app sent to the player service, creating it first when none runs. */
    private boolean deliver() {
        boolean any = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent() == null
                    || !PlayerService.class.getName().equals(next.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                service = Robolectric.buildService(PlayerService.class, next).create();
            }
            service.withIntent(next).startCommand(0, ++startId);
            any = true;
        }
        // a started service that stopped itself and has no client bound is destroyed
        if (service != null && shadowOf(service.get()).isStoppedBySelf() && browsers == 0) {
            service.destroy();
            service = null;
        }
        return any;
    }

    /** Runs what is due now (main looper, activities and services the app starts) without moving the clock. */
    void settle() {
        // commands the app sent are handed to the service first, before anything else the looper runs
        while (deliver()) {
            host.follow();
        }
        host.follow();
        while (deliver()) {
            host.follow();
        }
        if (host.current() instanceof HomeActivity && player() != null) {
            String title = text(R.id.title);
            if (!title.isEmpty() && (titles.isEmpty() || !title.equals(titles.get(titles.size() - 1)))) {
                titles.add(title);
            }
        }
    }

    /** Runs the device for the given time: the main looper, the services the app starts, the player's threads. */
    void run(long millis) {
        for (long t = 0; t < millis; t += 10) {
            settle();
            tick();
        }
        settle();
    }

    private void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the device until the condition holds (checked before the clock moves on); fails after 20 s of real time. */
    void waitFor(String what, BooleanSupplier condition) {
        until(what, condition, this::tick);
    }

    /**
     * Waits for the condition without running the device clock on (only the screen's frames take their few
     * milliseconds): network answers and commands are handled, while ExoPlayer's playback loop, which runs on the
     * clock, barely moves.
     */
    void await(String what, BooleanSupplier condition) {
        until(what, condition, () -> {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Settles and checks the condition, taking the step between checks; fails after 20 s of real time. */
    private void until(String what, BooleanSupplier condition, Runnable step) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + host.screen());
            }
            step.run();
        }
    }

    /** The small player at the bottom of the home screen (with the queue and the big player it opens). */
    View player() {
        Fragment player = ((HomeActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(SmallPlayerFragment.class.getCanonicalName());
        return player == null ? null : player.getView();
    }

    /** The resource the image button with that id shows. */
    int icon(int id) {
        return shadowOf(((ImageView) player().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Whether the small player's button shows the pause icon (a song is playing). */
    boolean showsPlaying() {
        return icon(R.id.action_button) == R.drawable.ico_pause_player;
    }

    /** The text of the player's view with that id. */
    String text(int id) {
        return ((TextView) player().findViewById(id)).getText().toString();
    }

    /**
     * A media browser of another app (the package and uid the system gives it) bound to the player service: Android
     * creates the service if none runs and hands its binder to the caller.
     */
    MediaBrowserCompat browser(String packageName, int uid, MediaBrowserCompat.ConnectionCallback callback) {
        ComponentName component = new ComponentName(app, PlayerService.class);
        Intent bind = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setComponent(component);
        if (service == null) {
            service = Robolectric.buildService(PlayerService.class, bind).create();
        }
        browsers++;
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.get().onBind(bind));
        shadowOf(app.getPackageManager()).setPackagesForUid(uid, packageName);
        ShadowBinder.setCallingUid(uid);
        Context caller = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return packageName;
            }
        };
        return new MediaBrowserCompat(caller, component, callback, null);
    }

    /**
     * A media controller's command reaching the player service's session. Robolectric runs no media session service,
     * so the host hands the command to the session's callback binder as that service does (ISessionCallback, with the
     * caller's package and uid).
     */
    void sessionCommand(String command, String packageName, int uid, Object... args) {
        try {
            Field field = PlayerService.class.getDeclaredField("mediaSession");
            field.setAccessible(true);
            Object session = ((MediaSessionCompat) field.get(service())).getMediaSession();
            Field stubField = session.getClass().getDeclaredField("mCbStub");
            stubField.setAccessible(true);
            Object stub = stubField.get(session);
            Object[] all = new Object[args.length + 3];
            all[0] = packageName;
            all[1] = 0;
            all[2] = uid;
            System.arraycopy(args, 0, all, 3, args.length);
            for (Method m : stub.getClass().getMethods()) {
                if (m.getName().equals(command) && m.getParameterCount() == all.length) {
                    m.invoke(stub, all);
                    return;
                }
            }
            throw new IllegalArgumentException(command);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A session from the app's login screen (behind the closing check), then the home screen it opens. */
    HomeActivity signIn(String username, String password) {
        host.signIn(username, password);
        run(500);
        return (HomeActivity) host.current();
    }
}
