package com.ixdevex.timmusic;

import static org.junit.Assert.assertTrue;

import com.ixdevex.timmusic.view.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The app started as Android starts it: the application, then the launcher activity. Prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {

    @Test
    public void launcherEndsAtTheClosingScreen() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof TimMusicApplication);
        AppHost host = new AppHost();
        SplashActivity splash = host.reachClosingScreen();
        AppHost.idle();
        System.out.println(host.screen());
        host.png("target/screen-launcher.png");
        // The configuration came from the stand-in server, and its closing message is what the user reads.
        assertTrue(AppHost.server().state().received.get(0).path.startsWith("/configuration/"));
        assertTrue(host.texts().contains("Il servizio di musica in streaming è terminato."));
    }
}
