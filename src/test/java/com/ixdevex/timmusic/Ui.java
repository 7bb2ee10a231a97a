package com.ixdevex.timmusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.ixdevex.streaming.service.PlayerService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the library screens' tests do as a user: find the views shown by their text or id, tap them (the nearest
 * clickable view, as a finger does), choose an action in the app's menu dialogs, type and let time pass; and what
 * leaves the screens: the commands sent to the player service, the toasts.
 */
public final class Ui {

    public final AppHost host;

    public Ui(AppHost host) {
        this.host = host;
    }

    /** The first view shown with exactly this text, in the activity window or a dialog. */
    public View text(String text) {
        for (View root : host.windows()) {
            View v = AppHost.findText(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" on the screen:\n" + host.screen());
    }

    /** The first view shown with this id name. */
    public View id(String idName) {
        for (View root : host.windows()) {
            View v = findId(root, idName);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no #" + idName + " on the screen:\n" + host.screen());
    }

    /** Whether the view shown with this id name shows this text (for waiting on it). */
    public boolean shows(String idName, String text) {
        for (View root : host.windows()) {
            View v = findId(root, idName);
            if (v != null) {
                return AppHost.findText(v, text) != null;
            }
        }
        return false;
    }

    /** The first view shown under root with this text. */
    public static View within(View root, String text) {
        return AppHost.findText(root, text);
    }

    private static View findId(View v, String idName) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() > 0) {
            try {
                if (v.getResources().getResourceEntryName(v.getId()).equals(idName)) {
                    return v;
                }
            } catch (RuntimeException ignored) {
                // an id of the framework or none
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findId(((ViewGroup) v).getChildAt(i), idName);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view: the click reaches the nearest view that takes clicks. */
    public void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppHost.idle();
    }

    public void longClick(View v) {
        while (!v.isLongClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        AppHost.idle();
    }

    /** Chooses the row with this label in the shown menu dialog (CustomDialog's list). */
    public void action(String label) {
        for (View root : host.windows()) {
            ListView list = AppHost.find(root, ListView.class);
            for (int c = 0; list != null && c < list.getChildCount(); c++) {
                if (AppHost.findText(list.getChildAt(c), label) != null) {
                    int position = list.getFirstVisiblePosition() + c;
                    list.performItemClick(list.getChildAt(c), position, list.getAdapter().getItemId(position));
                    AppHost.idle();
                    return;
                }
            }
        }
        throw new AssertionError("no action \"" + label + "\" on the screen:\n" + host.screen());
    }

    public void waitText(String text) {
        host.waitFor("\"" + text + "\" on the screen", () -> host.texts().contains(text));
    }

    /** Types the text, then lets a second pass (the screens search once typing has paused for that long). */
    public void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The actions (key_action) the app has sent to the player service since the last call. */
    public static List<String> playerCommands() {
        List<String> actions = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(PlayerService.class.getName())) {
                actions.add(i.getStringExtra("key_action"));
            }
        }
        return actions;
    }

    public static String lastToast() {
        return ShadowToast.getLatestToast() == null ? null : ShadowToast.getTextOfLatestToast();
    }
}
