package com.ixdevex.timmusic;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.provider.Settings;

import com.ixdevex.timmusic.utils.AppStateHandler;

import standin.Tls;

/**
 * The app's application as Android starts it: Android installs the manifest's content providers (Firebase's and
 * Facebook's start-up providers among them) before Application.onCreate; Robolectric leaves that step out. The device
 * has its ANDROID_ID, as every device has (Robolectric leaves it unset; a test may set another to model another device).
 */
public class HostedApplication extends TimMusicApplication {

    public static final String ANDROID_ID = "5e1f0c2a9b7d4e31";

    @Override
    public void onCreate() {
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // A new process (each test's application): no activity of it has been opened yet.
        AppHost.setStatic(AppStateHandler.class, "lastActivityOpenedClazz", null);
        // The device trusts the stand-in's certificate (the autologin server is reached over https).
        Tls.trustOnThisHost();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance();
                provider.attachInfo(this, info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
