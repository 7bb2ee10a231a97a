package com.ixdevex.streaming.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioTrack;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.media.MediaBrowserCompat;
import android.view.View;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.home.SmallPlayerFragment;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowBinder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The host's part for the player's tests: a session from the app's own sign-in calls, the player service started the
 * Android way for every intent the app sends it, the device clock running while the player plays, and what the
 * device's audio output received.
 */
final class PlayerHost {

    final AppHost host = new AppHost();
    final Application app = RuntimeEnvironment.getApplication();
    ServiceController<PlayerService> service;
    private int startId;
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
        do {
            host.follow();
        } while (deliver());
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
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + host.screen());
            }
            tick();
        }
    }

    /**
     * Waits for the condition without moving the device clock: network answers and commands are handled, while
     * ExoPlayer's playback loop, which runs on the clock, stays where it is.
     */
    void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + host.screen());
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The home screen, started as the login hands on to it. */
    HomeActivity home() {
        HomeActivity home = host.launch(HomeActivity.class, new Intent(app, HomeActivity.class));
        run(500);
        return home;
    }

    /** The small player at the bottom of the home screen (with the queue and the big player it opens). */
    View player() {
        return ((HomeActivity) host.current()).getSupportFragmentManager()
                .findFragmentByTag(SmallPlayerFragment.class.getCanonicalName()).getView();
    }

    /** Whether the small player's button shows the pause icon (a song is playing). */
    boolean showsPlaying() {
        android.widget.ImageView button = player().findViewById(com.ixdevex.cubomusica.R.id.action_button);
        return shadowOf(button.getDrawable()).getCreatedFromResId() == com.ixdevex.cubomusica.R.drawable.ico_pause_player;
    }

    /** The text of the player's view with that id. */
    String text(int id) {
        return ((TextView) player().findViewById(id)).getText().toString();
    }

    private int browsers;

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
     * Signs in with the app's own CTA calls: the preliminary steps (session, configuration, closing check), a client
     * token, the captcha page read as a browser reads it, then the strong login.
     */
    void signIn(String username, String password) throws IOException {
        AppHost.server();
        // a device has an id of its own (the CTA calls send it)
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5ea7c0ffee0d1e51");
        CtaBL cta = new CtaBL();
        Login login = new Login();
        cta.doPreliminaryStepsAndTryLoginJWT(login, "test");
        waitFor("the configuration", () -> login.step != null);
        login.step = null;
        cta.getClientTokenAndLoginStrong(login, true, "test");
        waitFor("the client token", () -> login.step != null);
        login.step = null;
        String page = StringsManager.getInstance(app).getString("url.validation.captcha")
                .replace("{access_token}", SessionManager.getInstance().getClientToken());
        String html = get(page, null);
        Matcher code = Pattern.compile("id='code'>(\\d+)<").matcher(html);
        Matcher sig = Pattern.compile("name='sig' value='([^']+)'").matcher(html);
        if (!code.find() || !sig.find()) {
            throw new AssertionError("no captcha on the page: " + html);
        }
        String[] location = new String[1];
        get(new URL(new URL(page), "/web/captcha/verify?shown=" + code.group(1) + "&sig=" + sig.group(1)
                + "&answer=" + code.group(1)).toString(), location);
        Matcher result = Pattern.compile("captcha=([^&]+)&hash=([^&]+)").matcher(location[0]);
        if (!result.find()) {
            throw new AssertionError("captcha refused: " + location[0]);
        }
        cta.doLoginStrong(login, username, password, URLDecoder.decode(result.group(1), StandardCharsets.UTF_8),
                URLDecoder.decode(result.group(2), StandardCharsets.UTF_8), false, "test");
        waitFor("the strong login", () -> login.step != null);
        // the strong login hands on with its next step: none means the home screen
        if (!"cta login ".equals(login.step)) {
            throw new AssertionError("login ended in " + login.step);
        }
    }

    private static String get(String url, String[] location) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        if (location != null) {
            location[0] = String.valueOf(c.getHeaderField("Location"));
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Records where the app's sign-in calls hand on to. */
    private static final class Login implements CtaBL.ctaLoginCallback {
        volatile String step;

        @Override public void notifyUpdate(boolean isError, String message, String storeUrl) { step = "update " + message; }
        @Override public void showClosingCf2Fragment() { step = "closing"; }
        @Override public void onOfflineModeDone() { step = "offline"; }
        @Override public void removeDevices() { }
        @Override public void resetAuto() { }
        @Override public void resetPlayer() { }
        @Override public void onDeviceLimitExceeded() { step = "device limit"; }
        @Override public void goToDisambiguaWifi() { step = "wifi"; }
        @Override public String needLocalRawConfigJson() { return ""; }
        @Override public void onReadPhonePermissionRequested(boolean strongAuth) { step = "phone permission"; }
        @Override public void onCtaAction(String loginMode, String nextstep) { step = "cta " + loginMode + " " + nextstep; }
        @Override public void goToHome() { step = "home"; }
        @Override public void notifyOfflineNotValid() { step = "offline not valid"; }
        @Override public void doLogout(boolean removeSharedPref) { }
        @Override public void notifyNoConnection(boolean isValidForOfflineMode) { step = "no connection"; }
        @Override public void notifyCtaError(String title, String description, boolean nonBlocking) { step = "error " + title; }
        @Override public void onError(MMError error) { step = "error " + error; }
    }
}
