package com.ixdevex.timmusic;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.ixdevex.timmusiclibrary.bl.CtaBL;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.manager.StringsManager;
import com.ixdevex.utilities.SharedContextHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The business layer's callbacks as the screens pass them: a stand-in implementation of any callback interface that
 * records each call, and waits (running the main looper) for the one a test expects. Also the session a user gets
 * through the app's own CTA login calls.
 */
public final class Calls {

    /** {method name, arguments} in the order the app called them. */
    public final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public <T> T of(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode")
                        ? System.identityHashCode(proxy) : "callback " + type.getSimpleName();
            }
            synchronized (calls) {
                calls.add(new Object[]{method.getName(), args == null ? new Object[0] : args});
            }
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r.isPrimitive() && r != void.class ? 0 : null;
        });
    }

    /** Waits for the call named so and gives its arguments. */
    public Object[] await(String method) {
        Object[][] found = new Object[1][];
        try {
            new AppHost().waitFor(method, () -> (found[0] = find(method)) != null);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "\ncalls: " + this, e);
        }
        return found[0];
    }

    /** The first argument of the call named so. */
    @SuppressWarnings("unchecked")
    public <R> R first(String method) {
        return (R) await(method)[0];
    }

    public Object[] find(String method) {
        synchronized (calls) {
            for (Object[] c : calls) {
                if (c[0].equals(method)) {
                    return (Object[]) c[1];
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        synchronized (calls) {
            for (Object[] c : calls) {
                sb.append(c[0]).append(Arrays.deepToString((Object[]) c[1])).append(' ');
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ session

    /**
     * Signs the user in as the app does: configuration (which stops at the closing check), the client token the
     * strong-login screen asks for, the captcha page solved over HTTP as the user's browser would, then the CTA
     * strong login. Returns the MM user token the session holds.
     */
    public static String signIn(String username, String password) {
        AppHost.server();
        Calls config = new Calls();
        new CtaBL().doPreliminaryStepsAndTryLoginJWT(config.of(CtaBL.ctaLoginCallback.class), "test");
        config.await("showClosingCf2Fragment");
        Calls token = new Calls();
        new CtaBL().getClientTokenAndLoginStrong(token.of(CtaBL.ctaLoginCallback.class), true, "test");
        token.await("onCtaAction");
        Uri solved = solveCaptcha(StringsManager.getInstance(SharedContextHolder.getInstance().getContext())
                .getString("url.validation.captcha").replace("{access_token}", SessionManager.getInstance().getClientToken()));
        assertEquals("SUCCESS", solved.getQueryParameter("status"));
        Calls login = new Calls();
        new CtaBL().doLoginStrong(login.of(CtaBL.ctaLoginCallback.class), username, password,
                solved.getQueryParameter("captcha"), solved.getQueryParameter("hash"), false, "test");
        assertEquals("login", login.await("onCtaAction")[0]);
        return SessionManager.getInstance().getUserToken();
    }

    /** Reads the code the captcha page shows, types it in and gives the callback URL the page ends at. */
    public static Uri solveCaptcha(String pageUrl) {
        String page = get(pageUrl, null);
        Matcher code = Pattern.compile("id='code'>(\\d+)<").matcher(page);
        Matcher sig = Pattern.compile("name='sig' value='([^']+)'").matcher(page);
        Matcher form = Pattern.compile("<form action='([^']+)'").matcher(page);
        if (!code.find() || !sig.find() || !form.find()) {
            throw new AssertionError("no captcha on the page: " + page);
        }
        String[] location = new String[1];
        get(Uri.parse(pageUrl).buildUpon().encodedPath(form.group(1)).clearQuery()
                .appendQueryParameter("shown", code.group(1)).appendQueryParameter("sig", sig.group(1))
                .appendQueryParameter("answer", code.group(1)).build().toString(), location);
        return Uri.parse(location[0]);
    }

    /** A GET as a browser makes it; a redirect's target goes into location instead of being followed. */
    public static String get(String url, String[] location) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setInstanceFollowRedirects(false);
            if (location != null) {
                location[0] = c.getHeaderField("Location");
            }
            try (InputStream in = c.getResponseCode() >= 400 ? c.getErrorStream() : c.getInputStream()) {
                return in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
