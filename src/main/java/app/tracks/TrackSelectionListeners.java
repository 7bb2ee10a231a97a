/*
 * Static hooks for the start, update and end of a track selection. Each receives the
 * ExoTrackSelection, the update hook also receives a flag, and every body is empty.
 */
package app.tracks;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

public final class TrackSelectionListeners {
    public static void onSelectionStart(ExoTrackSelection exoTrackSelection) {
    }

    public static void onSelectionUpdate(ExoTrackSelection exoTrackSelection, boolean z) {
    }

    public static void onSelectionEnd(ExoTrackSelection exoTrackSelection) {
    }
}
