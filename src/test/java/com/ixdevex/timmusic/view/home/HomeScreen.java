package com.ixdevex.timmusic.view.home;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.timmusic.AppHost;
import com.ixdevex.timmusic.presenter.model.DrawerMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The browsing tests' part of the host: a session on the home screen, taps on what the screen shows (the view that
 * takes the tap, as a finger finds it), the drawer opened from the toolbar's menu button, and the frames Android draws
 * (the drawer slides in while the window is drawn).
 */
public final class HomeScreen {

    public final AppHost host = new AppHost();
    public final HomeActivity home;

    private HomeScreen(String user, String password) {
        home = host.signIn(user, password);
    }

    /** A session of the user, on the home screen once its sections have come in. */
    public static HomeScreen signIn(String user, String password) {
        AppHost.server();
        // The drawer's one-tap-a-second guard keeps the time of the last tap process-wide; each test's device clock
        // starts anew.
        DrawerMenuItem.mLastClickTime = 0;
        HomeScreen screen = new HomeScreen(user, password);
        screen.waitFor("Classifiche");
        return screen;
    }

    /** Waits (drawing frames, running the looper) until the screen shows all these texts. */
    public void waitFor(String... texts) {
        host.waitFor("the texts " + Arrays.toString(texts), () -> {
            frames();
            String shown = "\n" + host.texts();
            for (String t : texts) {
                if (!shown.contains("\n" + t + "\n")) {
                    return false;
                }
            }
            return true;
        });
    }

    /**
     * Taps the shown text a second or more after the last tap: in the topmost window that shows it, the last view in
     * drawing order (a drawer lies over the content).
     */
    public void tap(String text) {
        List<View> found = shown(text);
        tap(found.get(found.size() - 1));
    }

    /** Taps the first view showing the text below the heading (one of several "show all" links). */
    public void tapAfter(String heading, String text) {
        List<View> all = new ArrayList<>();
        for (View root : host.windows()) {
            views(root, all);
        }
        int from = -1;
        for (int i = 0; i < all.size(); i++) {
            CharSequence t = all.get(i) instanceof TextView ? ((TextView) all.get(i)).getText() : null;
            if (t != null && from < 0 && heading.contentEquals(t)) {
                from = i;
            } else if (t != null && from >= 0 && text.contentEquals(t)) {
                tap(all.get(i));
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" below \"" + heading + "\"; screen:\n" + host.screen());
    }

    /** Taps the view (or the row or button around it that takes the tap). */
    public void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        frames();
    }

    private List<View> shown(String text) {
        List<View> roots = host.windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> all = views(roots.get(i), new ArrayList<>());
            List<View> found = new ArrayList<>();
            for (View v : all) {
                if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
                    found.add(v);
                }
            }
            if (!found.isEmpty()) {
                return found;
            }
        }
        throw new AssertionError("nothing shows \"" + text + "\"; screen:\n" + host.screen());
    }

    /** The shown views under root, in drawing order. */
    private static List<View> views(View view, List<View> into) {
        if (view.isShown()) {
            into.add(view);
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views(((ViewGroup) view).getChildAt(i), into);
                }
            }
        }
        return into;
    }

    /** Opens the drawer with the toolbar's menu button and taps the entry. */
    public void menu(String entry) {
        home.handleLeftDrawer();
        waitFor(entry);
        tap(entry);
    }

    /** The rows of the shown list with this id: each row's texts, joined by " | ". */
    public List<String> rows(int listId) {
        List<String> rows = new ArrayList<>();
        for (View root : host.windows()) {
            for (RecyclerView list : lists(root, listId, new ArrayList<>())) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    StringBuilder sb = new StringBuilder();
                    texts(list.getChildAt(i), sb);
                    rows.add(sb.toString());
                }
            }
        }
        return rows;
    }

    /** The shown list with this id, scrolled to its last item (a rail's "show all" card). */
    public void scrollToEnd(int listId) {
        RecyclerView list = lists(home.getWindow().getDecorView(), listId, new ArrayList<>()).get(0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        frames();
    }

    /** Android draws the window: animations (the drawer's slide) advance frame by frame. */
    public void frames() {
        View decor = home.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            return;
        }
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    private static List<RecyclerView> lists(View view, int id, List<RecyclerView> found) {
        if (!view.isShown()) {
            return found;
        }
        if (view instanceof RecyclerView && view.getId() == id) {
            found.add((RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
        return found;
    }

    private static void texts(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(sb.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
