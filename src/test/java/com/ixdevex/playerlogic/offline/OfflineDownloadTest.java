package com.ixdevex.playerlogic.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.Ui;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;
import com.ixdevex.timmusic.utils.AppStateHandler;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.offline.NoConnectionActivity;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.entity.database.OfflineDownload;
import com.ixdevex.timmusicutils.entity.database.SingleDB;
import com.ixdevex.timmusicutils.manager.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import app.prefs.EncryptedPreferences;
import standin.State;

/**
 * A Platinum user downloads a song from its menu (DownloaderIntentService: the offline binary, the DH/RC4 file), goes
 * offline, finds it among the downloads and plays it from the stored file; removes a download; and the offline access
 * ends 30 days after the app was last online.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1400dp")
public class OfflineDownloadTest {

    private final AppHost host = new AppHost();
    private final Ui ui = new Ui(host);
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;

    @Test
    public void aDownloadedSongPlaysFromItsFileInOfflineMode() throws Exception {
        AtomicInteger heard = new AtomicInteger();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> heard.addAndGet(data.length));
        HomeActivity home = platinumOnAlbum();
        download("Porto vecchio");
        State state = AppHost.server().state();
        State.Received fetch = state.received.stream().filter(r -> r.path.equals("/stream/offline/1008")).findFirst().get();
        assertTrue("the app sent its DH public key", fetch.headers.keySet().stream().anyMatch("X-PublicKey"::equalsIgnoreCase));
        // stored as the stand-in sent it (encrypted), with the keys to open it
        byte[] stored = Files.readAllBytes(new File(home.getFilesDir(), "1008.dat").toPath());
        assertEquals(44 + 5 * 22050 * 2, stored.length);
        assertFalse(new String(stored, 0, 4, "ISO-8859-1").equals("RIFF"));
        OfflineDownload row = OfflineManager.getInstance().getRealmInstance().where(OfflineDownload.class)
                .equalTo("songId", 1008).findFirst();
        assertTrue(row.isDownloaded());
        assertNotNull(row.getBase64LocalPrivateKey());
        assertNotNull(row.getBase64RemotePublicKey());
        assertNotNull(OfflineManager.getInstance().getRealmInstance().where(SingleDB.class).equalTo("songId", 1008).findFirst());

        goOffline(home);
        run("the downloads", () -> host.texts().contains("Porto vecchio"));
        String downloads = host.texts();
        assertTrue(downloads, downloads.contains("Modalità offline attiva"));
        assertTrue("the other tabs only point to the downloads", downloads.contains("Puoi ascoltare solo i contenuti scaricati."));

        ui.click(ui.text("Porto vecchio"));
        run("the song's page", () -> host.texts().contains("Disponibile offline"));
        int before = state.received.size();
        ui.click(Ui.within(home.findViewById(R.id.songs_recyclerview), "Porto vecchio"));
        // the whole song, decrypted from the stored file, reached the audio output (5 s of 16-bit mono at 22050 Hz)
        run("the song played", () -> heard.get() >= 5 * 22050 * 2);
        assertEquals(5 * 22050 * 2, heard.get());
        List<String> calls = state.received.subList(before, state.received.size()).stream()
                .map(r -> r.path).collect(Collectors.toList());
        assertFalse(calls.toString(), calls.stream().anyMatch(p -> p.contains("/stream") || p.contains("binary")));
    }

    @Test
    public void removingADownloadDeletesItsFileAndRows() throws Exception {
        HomeActivity home = platinumOnAlbum();
        download("Nord");
        File file = new File(home.getFilesDir(), "1009.dat");
        assertTrue(file.exists());

        // my music from the menu, its downloads tab, the song's menu there
        // (the menu's double-tap guard is a process-wide stamp of the device clock, which starts again with each test)
        AppHost.setStatic(DrawerMenuItem.class, "mLastClickTime", 0L);
        AppHost.find(home.getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START, false);
        AppHost.idle();
        ui.click(ui.text("La mia musica"));
        run("my music", () -> host.texts().contains("Scaricati"));
        ui.click(ui.text("Scaricati"));
        run("the downloads", () -> host.texts().contains("Nord"));
        ui.click(((ViewGroup) row("Nord", R.id.content_type).findViewById(R.id.ico_options)).getChildAt(0));
        ui.action("Rimuovi dai download");
        run("the download removed", () -> !file.exists());
        assertNull(OfflineManager.getInstance().getRealmInstance().where(OfflineDownload.class).equalTo("songId", 1009).findFirst());
        assertNull(OfflineManager.getInstance().getRealmInstance().where(SingleDB.class).equalTo("songId", 1009).findFirst());
        assertFalse(OfflineManager.getInstance().isOfflineSong(1009));
    }

    @Test
    public void offlineAccessEndsThirtyDaysAfterTheLastTimeOnline() throws Exception {
        HomeActivity home = platinumOnAlbum();
        download("Tramontana");
        goOffline(home);

        startAgainAfterDays(home, 29);
        run("the downloads in offline mode", () -> host.texts().contains("Tramontana"));
        assertTrue(host.current() instanceof HomeActivity);

        startAgainAfterDays(host.current(), 31);
        run("the expired access notice", () -> host.texts().contains("La sessione è scaduta, accedi di nuovo."));
        assertTrue(host.texts().contains("Sessione scaduta"));
        host.click("Riprova");
        run("the no-connection screen", () -> host.texts().contains("Nessuna connessione"));
        assertTrue(host.texts().contains("Chiudi l'app"));
        assertFalse("the downloads are no longer offered", host.texts().contains("Passa alla modalità offline"));
        assertFalse(SessionManager.getInstance().isOfflineModeEnable());
    }

    /** The network goes; the user takes the offline mode the app offers on its no-connection screen. */
    private void goOffline(HomeActivity home) throws Exception {
        AppHost.setNetwork(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        run("the no-connection screen", () -> host.current() instanceof NoConnectionActivity);
        Activity noConnection = host.current();
        host.click("Passa alla modalità offline");
        AppHost.returnResult(home, noConnection);
    }

    /**
     * The given number of days after the app was last online (still without network), the app starts again as its
     * restart starts it (the launcher's trampoline routes nothing in offline mode); the phone-state permission is
     * granted when asked.
     */
    private void startAgainAfterDays(Activity shown, int days) throws Exception {
        shown.finish();
        host.follow();
        AppHost.setStatic(AppStateHandler.class, "lastActivityOpenedClazz", null);
        EncryptedPreferences.getInstance().putLong("lastTimeOnline", System.currentTimeMillis() - days * 86400000L);
        host.launch(SplashActivity.class, new Intent(shown, SplashActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        run("the start", () -> host.current() instanceof HomeActivity || shadowOf(host.current()).getLastRequestedPermission() != null
                || host.texts().contains("Sessione scaduta"));
        if (!(host.current() instanceof HomeActivity) && shadowOf(host.current()).getLastRequestedPermission() != null) {
            AppHost.answerPermissions(host.current(), true);
        }
    }

    /** A Platinum user (set by the test) signed in, on the page of an album of the home screen. */
    private HomeActivity platinumOnAlbum() throws Exception {
        AppHost.server().state().setSubscribed("giulia.bianchi", true);
        AppHost.server().state().setSubscriptionCategory("giulia.bianchi", "PLATINUM");
        HomeActivity home = host.signIn("giulia.bianchi", "Ascolto#77");
        ui.click(ui.text("Vento del Nord"));
        run("the album's songs", () -> host.texts().contains("Porto vecchio"));
        return home;
    }

    /** The song's menu on the album page, "Scarica offline", until the download service has stored the song. */
    private void download(String title) throws Exception {
        ui.click(((ViewGroup) row(title, R.id.sequence_number).findViewById(R.id.ico_options)).getChildAt(1));
        ui.action("Scarica offline");
        run("the download", () -> OfflineManager.getInstance().isOfflineSong(songId(title))
                && OfflineManager.getInstance().isDownloadCompleted(String.valueOf(songId(title))));
    }

    private static int songId(String title) {
        return title.equals("Tramontana") ? 1007 : title.equals("Porto vecchio") ? 1008 : 1009;
    }

    /** Starts the services the app asked for, as Android does (created on their first start command). */
    @SuppressWarnings("unchecked")
    private boolean deliverServices() throws ClassNotFoundException {
        boolean any = false;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() == null
                    || !next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                continue;
            }
            String name = next.getComponent().getClassName();
            ServiceController<? extends Service> service = services.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name), next).create();
                services.put(name, service);
            }
            service.withIntent(next).startCommand(0, ++startId);
            any = true;
        }
        return any;
    }

    /** Runs the device (main looper, activities and services the app starts, its clock) until the condition holds. */
    private void run(String what, BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            do {
                host.follow();
            } while (deliverServices());
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + host.screen());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(2);
        }
    }

    /** The list row showing the title whose item has a view with that id. */
    private View row(String title, int id) {
        for (View root : host.windows()) {
            View v = Ui.within(root, title);
            while (v != null && !(v.getParent() instanceof RecyclerView && v.findViewById(id) != null)) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no row \"" + title + "\" on the screen:\n" + host.screen());
    }

}
