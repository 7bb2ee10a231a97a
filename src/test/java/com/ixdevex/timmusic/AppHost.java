package com.ixdevex.timmusic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.presenter.SplashCtaViewModel;
import com.ixdevex.timmusic.view.RoutingActivity;
import com.ixdevex.timmusic.view.captcha.CaptchaActivity;
import com.ixdevex.timmusic.view.closing.ClosingCf2DialogFragment;
import com.ixdevex.timmusic.view.home.HomeActivity;
import com.ixdevex.timmusic.view.login.LoginActivity;
import com.ixdevex.timmusic.view.login.LoginSection;
import com.ixdevex.timmusic.view.login.LoginStrongFragment;
import com.ixdevex.timmusic.view.splash.SplashActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.StandInServer;
import standin.State;

/**
 * The host's part for tests: the stand-in server on the address the app's settings name, activities started the
 * Android way (each activity the app asks for is started in turn), the main looper run while the network answers,
 * and what the screen shows.
 */
public final class AppHost {

    private static StandInServer server;

    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    public final List<Intent> toOtherApps = new ArrayList<>();
    private final Set<ActivityController<? extends Activity>> destroyed = new HashSet<>();


    public static StandInServer server() {
        if (server == null) {
            try {
                server = StandInServer.start(18080);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Launches an activity with the intent and follows every activity it starts, until none is left to start. */
    public <T extends Activity> T launch(Class<T> clazz, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(clazz, intent).setup();
        started.add(controller);
        follow();
        return controller.get();
    }

    /** Starts the activities the app has asked for since the last call, and ends those that finished, as Android would. */
    public void follow() {
        idle();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                // For another app (a browser, the store): Android hands it over, the app stays where it is.
                toOtherApps.add(next);
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> clazz =
                        (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                ActivityController<? extends Activity> running = runningFor(clazz, next);
                if (running != null) {
                    running.newIntent(next);
                } else {
                    started.add(Robolectric.buildActivity(clazz, next).setup());
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        // Finished activities are destroyed, as Android does once they are gone from the screen.
        for (ActivityController<? extends Activity> c : new ArrayList<>(started)) {
            if (c.get().isFinishing() && destroyed.add(c)) {
                c.pause().stop().destroy();
                idle();
            }
        }
    }

    /**
     * The running activity that gets the intent in place of a new one, as Android routes it: one whose launch mode is
     * singleTask, or the top one of the class for a single-top intent. The activities above it finish.
     */
    private ActivityController<? extends Activity> runningFor(Class<? extends Activity> clazz, Intent intent) {
        int launchMode;
        try {
            launchMode = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), clazz), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0;
        boolean singleTask = launchMode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK;
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 || !(singleTask || singleTop)) {
            return null;
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (activity.isFinishing()) {
                continue;
            }
            if (activity.getClass() == clazz) {
                for (int j = i + 1; j < started.size(); j++) {
                    started.get(j).get().finish();
                }
                return started.get(i);
            }
            if (!singleTask && !clearTop) {
                return null;
            }
        }
        return null;
    }

    /**
     * The app started from its launcher, up to the closing screen the splash shows once it has loaded the configuration
     * from the stand-in server (no closing date is supplied). The jobs behind that check start from here.
     */
    public SplashActivity reachClosingScreen() {
        server();
        launch(RoutingActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        waitFor("the closing screen", () -> current() instanceof SplashActivity
                && ((FragmentActivity) current()).getSupportFragmentManager()
                        .findFragmentByTag(ClosingCf2DialogFragment.TAG) != null);
        return (SplashActivity) current();
    }

    /**
     * The splash past its closing check, as when the service is open: the closing screen goes and the splash goes on at
     * the step the check hands on to once the update check has passed (SplashCtaViewModel.continueAfterNoAppUpdate,
     * which resumes CtaBL at the line check).
     */
    public SplashActivity behindClosingCheck() {
        SplashActivity splash = closingScreenDismissed();
        ((SplashCtaViewModel) splash.viewModel).continueAfterNoAppUpdate();
        idle();
        return splash;
    }

    /** The closing screen reached, then gone as when the service is open; the splash waits at the update check. */
    public SplashActivity closingScreenDismissed() {
        SplashActivity splash = reachClosingScreen();
        ((DialogFragment) splash.getSupportFragmentManager().findFragmentByTag(ClosingCf2DialogFragment.TAG)).dismiss();
        return splash;
    }

    /** The user answers the system's permission dialog that the activity asked for last. */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (grant) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /**
     * Starts the login screen the way the splash does for strong login (the step behind the closing check), with the
     * configuration the splash loaded. Returns it once the screen has its client token from the stand-in server.
     */
    public LoginActivity openLoginStrong() {
        SplashActivity splash = reachClosingScreen();
        // SplashActivity.gotoLoginActivity(LoginSection.AOM_LOGIN_STRONG)
        splash.startActivity(new Intent(splash, LoginActivity.class)
                .putExtra("LoginActivity.showLoginLight", LoginSection.AOM_LOGIN_STRONG));
        splash.finish();
        waitFor("the login screen with a client token", () -> current() instanceof LoginActivity
                && loginStrongFragment() != null && loginStrongFragment().mBinding != null
                && SessionManager.getInstance().getClientToken() != null
                && !SessionManager.getInstance().getClientToken().isEmpty());
        return (LoginActivity) current();
    }

    public LoginStrongFragment loginStrongFragment() {
        Fragment f = loginActivityFragment();
        return f instanceof LoginStrongFragment ? (LoginStrongFragment) f : null;
    }

    /** The screen the login activity shows (its container's fragment). */
    public Fragment loginActivityFragment() {
        Activity activity = current();
        return activity instanceof LoginActivity
                ? ((LoginActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container) : null;
    }

    /**
     * A session the way a user gets one: the login screen behind the closing check, user and password typed into its
     * views, the captcha solved in CaptchaActivity, the enter button clicked; the app's own login call against the
     * stand-in server. Returns the HomeActivity the login opens.
     */
    public HomeActivity signIn(String user, String password) {
        openLoginStrong();
        enterCredentials(user, password);
        waitFor("the home screen", () -> current() instanceof HomeActivity);
        return (HomeActivity) current();
    }

    /** On the login screen: types user and password into its fields, solves the captcha, clicks the enter button. */
    public void enterCredentials(String user, String password) {
        LoginStrongFragment fragment = loginStrongFragment();
        fragment.mBinding.loginStrongUsername.setText(user);
        fragment.mBinding.loginStrongPassword.setText(password);
        idle();
        solveCaptcha(current());
        fragment = loginStrongFragment();
        if (!fragment.mBinding.loginStrongEnterBtn.isEnabled()) {
            throw new AssertionError("enter button not enabled; screen:\n" + screen());
        }
        fragment.mBinding.loginStrongEnterBtn.performClick();
    }

    /**
     * Opens the captcha from the login screen (its check box), and solves it as the user's browser would: the page the
     * WebView was asked to load is fetched from the stand-in server (Robolectric's WebView loads nothing), the number it
     * shows is submitted, and the callback URL it redirects to goes through the WebView's client; CaptchaActivity's
     * result then reaches the login screen as Android hands it back.
     */
    public void solveCaptcha(Activity caller) {
        LoginStrongFragment fragment = loginStrongFragment();
        ((ViewGroup) fragment.mBinding.loginStrongCaptchaBox).getChildAt(0).performClick();
        waitFor("the captcha screen", () -> current() instanceof CaptchaActivity);
        CaptchaActivity captcha = (CaptchaActivity) current();
        WebView webView = find(captcha.getWindow().getDecorView(), WebView.class);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String pageUrl = shadowOf(webView).getLastLoadedUrl();
        client.onPageStarted(webView, pageUrl, null);
        HttpURLConnection page = http(pageUrl);
        String html = body(page);
        client.onPageFinished(webView, pageUrl);
        String code = match(html, "id='code'>(\\d+)<");
        String verify = match(html, "<form action='([^']+)'");
        String query = "shown=" + match(html, "name='shown' value='([^']*)'") + "&sig=" + match(html, "name='sig' value='([^']*)'")
                + "&answer=" + code;
        HttpURLConnection submit = http(resolve(pageUrl, verify) + "?" + query);
        String callback = submit.getHeaderField("Location");
        if (!client.shouldOverrideUrlLoading(webView, callback)) {
            throw new AssertionError("the captcha page did not hand back its callback: " + callback);
        }
        idle();
        returnResult(caller, captcha);
    }

    /** Hands the result of a finished activity to the activity that started it for one, as Android does. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * The device's network (mobile data) comes or goes, and the system tells the apps that listen for it (the
     * connectivity broadcast).
     */
    public static void setNetwork(boolean connected) {
        setNetwork(connected, ConnectivityManager.TYPE_MOBILE);
    }

    /** The same on a network of the given type (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE). */
    public static void setNetwork(boolean connected, int type) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !connected));
        idle();
    }

    /** A device registered on the user's line, as the app of that device registers it (multidevice call). */
    public static void registerDevice(String user, String deviceId) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/subscription/v1/api/multidevice/device").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(("{\"device_id\":\"" + deviceId + "\",\"main_address\":\"" + server().state().user(user).line
                        + "\",\"device_name\":\"" + deviceId + "\"}").getBytes(StandardCharsets.UTF_8));
            }
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException("device not registered: " + c.getResponseCode());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The CTA requests the stand-in server has received since the given count of requests, decoded (JSON). */
    public static List<String> ctaRequests(int since) {
        List<String> out = new ArrayList<>();
        List<State.Received> received = server().state().received;
        for (State.Received r : received.subList(since, received.size())) {
            if (r.path.equals("/cta/v1/api/user/cta")) {
                out.add(new String(Base64.getMimeDecoder().decode(match(r.body, "\"cta\":\"([^\"]+)\"")),
                        StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    /** The user's browser: a GET of the URL, redirects not followed. */
    public static HttpURLConnection http(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String body(HttpURLConnection c) {
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String resolve(String base, String relative) {
        try {
            return new URL(new URL(base), relative).toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first group of the first match of the regex in the text (a page, a body). */
    public static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        if (!m.find()) {
            throw new AssertionError("no " + regex + " in\n" + text);
        }
        return m.group(1);
    }

    /** Clicks the shown view (the last window first) whose text is the given one, as the user taps it. */
    public void click(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            if (view != null) {
                view.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\"; screen:\n" + screen());
    }

    /** The first shown view under root whose text is the given one. */
    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the type under root, depth first. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The last started activity that is not finishing. */
    public Activity current() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper and the activities started meanwhile until the condition holds (network answers come in on other threads). */
    public void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            follow();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; screen:\n" + screen());
            }
            sleep(25);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The root views the user sees: the current activity's window, then its dialogs. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity activity = current();
        if (activity != null) {
            roots.add(activity.getWindow().getDecorView());
            if (activity instanceof FragmentActivity) {
                addDialogs(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), roots);
            }
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !roots.contains(dialog.getWindow().getDecorView())) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        return roots;
    }

    private static void addDialogs(List<Fragment> fragments, List<View> roots) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                roots.add(((DialogFragment) fragment).getDialog().getWindow().getDecorView());
            }
            if (fragment.isAdded()) {
                addDialogs(fragment.getChildFragmentManager().getFragments(), roots);
            }
        }
    }

    /** Visible texts of the screen, one a line, with the view's id name where it has one. */
    public String screen() {
        StringBuilder sb = new StringBuilder();
        Activity activity = current();
        sb.append("activity: ").append(activity == null ? "none" : activity.getClass().getName()).append('\n');
        for (View root : windows()) {
            sb.append("-- window ").append(root.getClass().getSimpleName()).append('\n');
            dump(root, sb);
        }
        return sb.toString();
    }

    /** All visible texts of the screen in one string. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        for (View root : windows()) {
            collectTexts(root, sb);
        }
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static void dump(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        String id = view.getId() > 0 ? idName(view) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            sb.append("  ").append(view.getClass().getSimpleName());
            if (id != null) {
                sb.append(" #").append(id);
            }
            if (text != null && text.length() > 0) {
                sb.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            }
            sb.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Draws the activity window and its dialogs on top into a PNG file. */
    public void png(String path) throws IOException {
        List<View> roots = windows();
        if (roots.isEmpty()) {
            return;
        }
        View main = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, main.getWidth()), Math.max(1, main.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots) {
            int save = canvas.save();
            canvas.translate((main.getWidth() - root.getWidth()) / 2f, (main.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Sets a static field of an app class (process-wide state that outlives one test's application). */
    public static void setStatic(Class<?> clazz, String field, Object value) {
        try {
            Field f = clazz.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's finger on the view: down and up at its centre (the view is pressed while its click runs). */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** The user's finger on the view at (x, y) of the view. */
    public static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the given words inside a text (a link in it). */
    public static void tapWords(TextView view, String words) {
        android.text.Layout layout = view.getLayout();
        int middle = view.getText().toString().indexOf(words) + words.length() / 2;
        int line = layout.getLineForOffset(middle);
        tap(view, view.getTotalPaddingLeft() + layout.getPrimaryHorizontal(middle),
                view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f);
    }

    /** Taps what shows exactly this text (the last window first): the text's view or the clickable view around it. */
    public void tapText(String text) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = findText(roots.get(i), text);
            while (view != null && !view.isClickable()) {
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (view != null) {
                tap(view);
                return;
            }
        }
        throw new AssertionError("nothing to tap shows \"" + text + "\"; screen:\n" + screen());
    }

    /**
     * Time passes while the display draws the current window every frame (animations that advance as they are drawn,
     * such as the drawer sliding, need the drawing).
     */
    public void frames(long millis) {
        View decor = current().getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888));
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(canvas);
        }
        follow();
    }

    /** On the home screen: the menu button of the toolbar, then the menu item with this label. */
    public void openMenuItem(String label) {
        HomeActivity home = (HomeActivity) current();
        // A second of use first: the menu ignores clicks closer than a second to the previous one.
        frames(1000);
        androidx.appcompat.widget.Toolbar toolbar = home.getToolbar();
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
        frames(500);
        tapText(label);
        frames(500);
    }
}
