package com.ixdevex.timmusic.view.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.Gson;
import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.presenter.SplashCtaViewModel;
import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusiclibrary.manager.CheckVersionManager;
import com.ixdevex.timmusicutils.entity.response.configuration.ConfigurationResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.prefs.EncryptedPreferences;

/**
 * The stand-in publishes a newer version of the app: behind the closing check, the splash's update step offers the
 * update; an optional one can be put off and the login goes on, a mandatory one only hands the store link on.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {

    @Test
    public void newerVersionOffersTheUpdateAndNotNowGoesOnToTheLogin() {
        AppHost.server().state().setVersions("7.2.0", "7.0.0");
        AppHost host = new AppHost();
        SplashActivity splash = updateStep(host);
        assertTrue(host.texts(), host.texts().contains("È disponibile una nuova versione."));
        assertTrue(shown(host, "Aggiorna") && shown(host, "Non ora"));

        host.click("Non ora");
        // A new user: the splash goes on at the line check, which asks for the phone permission, then logs in by the
        // line (autologin); the stand-in knows no line of this device, so the app says to log in with username and password.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        int before = AppHost.server().state().received.size();
        AppHost.answerPermissions(splash, true);
        host.waitFor("the unknown line notice", () -> host.texts().contains("Linea non riconosciuta"));
        assertTrue(host.texts().contains("Accedi con username e password."));
        assertTrue(AppHost.ctaRequests(before).get(0).contains("\"mode\":\"autologin\""));
        assertTrue("nothing handed to the store", host.toOtherApps.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));
    }

    @Test
    public void newerMinimumOnlyOffersTheUpdateWhichOpensTheStore() {
        AppHost.server().state().setVersions("7.3.0", "7.2.0");
        AppHost host = new AppHost();
        updateStep(host);
        assertTrue(host.texts(), host.texts().contains("Aggiorna l'app per continuare."));
        assertTrue(shown(host, "Aggiorna"));
        assertFalse(shown(host, "Non ora"));

        host.click("Aggiorna");
        host.follow();
        assertEquals(1, host.toOtherApps.size());
        assertEquals(Intent.ACTION_VIEW, host.toOtherApps.get(0).getAction());
        assertEquals(AppHost.server().baseUrl() + "/web/store", host.toOtherApps.get(0).getDataString());
    }

    /**
     * The closing screen, dismissed as when the service is open (AppHost.closingScreenDismissed); then the update step as CtaBL.manageAppUpdate runs it,
     * with the configuration the app loaded from the stand-in (CtaBL keeps it as config_json), handing on to the
     * splash's view model.
     */
    private static SplashActivity updateStep(AppHost host) {
        SplashActivity splash = host.closingScreenDismissed();
        AppHost.idle();
        ConfigurationResponse configurationResponse = new Gson().fromJson(
                EncryptedPreferences.getInstance().getString("config_json"), ConfigurationResponse.class);
        SplashCtaViewModel viewModel = (SplashCtaViewModel) splash.viewModel;
        CtaBL.ctaLoginCallback ctaLoginCallback = ctaLoginCallback(viewModel);
        CheckVersionManager.getInstance().init(configurationResponse.getUpdate(), configurationResponse.getApplicationStoreLink(), configurationResponse.getMandatoryUpdateMessage(), configurationResponse.getOptionalUpdateMessage());
        CheckVersionManager.getInstance().checkUpdateStatus(new CheckVersionManager.CheckVersionManagerCallback() {
            @Override
            public void notifyUpdate(boolean isError, String message, String storeUrl) {
                ctaLoginCallback.notifyUpdate(isError, message, storeUrl);
            }

            @Override
            public void updateStatusUnknown(boolean isError) {
                throw new AssertionError("update status unknown: " + configurationResponse.getUpdate());
            }

            @Override
            public void updated() {
                // CtaBL.proceedWithMsisdnCheck, as the view model resumes it
                viewModel.continueAfterNoAppUpdate();
            }
        });
        AppHost.idle();
        return splash;
    }

    /** A view of the screen shows exactly this text. */
    private static boolean shown(AppHost host, String text) {
        return host.windows().stream().anyMatch(window -> AppHost.findText(window, text) != null);
    }

    /** The view model's callback for CtaBL (a private field, without accessor). */
    private static CtaBL.ctaLoginCallback ctaLoginCallback(SplashCtaViewModel viewModel) {
        try {
            Field f = SplashCtaViewModel.class.getDeclaredField("ctaLoginCallback");
            f.setAccessible(true);
            return (CtaBL.ctaLoginCallback) f.get(viewModel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
