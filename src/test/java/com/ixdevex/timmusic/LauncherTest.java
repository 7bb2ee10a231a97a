package com.ixdevex.timmusic;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ixdevex.timmusic.view.RoutingActivity;
import com.ixdevex.timmusic.view.closing.ClosingCf2DialogFragment;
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
        AppHost.server();
        AppHost host = new AppHost();
        host.launch(RoutingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        host.waitFor("the closing screen", () -> host.current() instanceof SplashActivity
                && ((FragmentActivity) host.current()).getSupportFragmentManager()
                        .findFragmentByTag(ClosingCf2DialogFragment.TAG) != null);
        AppHost.idle();
        System.out.println(host.screen());
        host.png("target/screen-launcher.png");
    }
}
