/*
 * Signs in, starts a playlist, waits until it plays, then removes the last row the queue screen
 * lays out through that row's menu and the action list it opens. The removed title is then checked
 * three ways: it is gone from the rows on screen, the live queue matches the snapshot minus that
 * title, and a QueueManager built anew reads back the same list. The snapshot is taken before the
 * removal, so the expected list comes from the manager's own order rather than from the screen.
 */
package com.ixdevex.streaming.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdevex.cubomusica.R;
import com.ixdevex.streaming.mediastreaming.IStream;
import com.ixdevex.streaming.queue.QueueManager;
import com.ixdevex.timmusic.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** Queue edit and persistence: a song removed from the queue screen is gone, also from the queue the app restores. */
@RunWith(RobolectricTestRunner.class)
public class QueueEditTest {

    @Test
    public void songRemovedFromTheQueueStaysRemovedAfterARestart() throws Exception {
        PlayerHost p = new PlayerHost();
        p.signIn("mario.rossi", "Musica2024!");
        QueueManager.getInstance().startPlaylistAutoplay("ed-top");
        // A current stream is required as well as the pause icon, so the queue is filled before
        // its titles are read.
        p.waitFor("the first song playing", () -> p.showsPlaying() && QueueManager.getInstance().getCurrentStream() != null);
        List<String> queue = titles(QueueManager.getInstance());

        RecyclerView rows = p.player().findViewById(R.id.songs_recyclerview);
        // The title is read before the click because the row can be rebound once the menu opens;
        // only laid-out rows are children, so this is the last visible row.
        String removed = ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.title)).getText().toString();
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.menu_icon).performClick();
        p.settle();
        // windows() lists the activity's window first and dialogs after it, so index 1 is the
        // first dialog shown.
        ListView actions = p.host.windows().get(1).findViewById(R.id.actionList);
        for (int i = 0; i < actions.getChildCount(); i++) {
            if ("Rimuovi dalla coda".contentEquals(((TextView) actions.getChildAt(i).findViewById(R.id.action_text)).getText())) {
                actions.performItemClick(actions.getChildAt(i), i, actions.getItemIdAtPosition(i));
            }
        }
        p.settle();
        // List.remove(Object) drops only the first equal title, matching one removed row.
        queue.remove(removed);

        assertFalse(shown(rows).contains(removed));
        assertEquals(queue, titles(QueueManager.getInstance()));
        // a new process restores the queue the app saved
        AppHost.setStatic(QueueManager.class, "mInstance", null);
        assertEquals(queue, titles(QueueManager.getInstance()));
    }

    private static List<String> titles(QueueManager manager) {
        return manager.getQueue().getAllPlayables(false).stream().map(IStream::getTitle).collect(Collectors.toList());
    }

    private static List<String> shown(RecyclerView rows) {
        // Only rows currently laid out are children, so this is what the screen shows, not the
        // whole queue.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }
}
