package com.ixdevex.timmusic;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The host device's audio output, as Robolectric gives it (every byte written counts as played at once), except that
 * a paused track plays nothing: its head stays where the pause found it, as a device's does, so a paused song can't
 * run to its end.
 */
@Implements(AudioTrack.class)
public class ShadowPausedAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private int played;

    @Implementation
    @Override
    protected int getPlaybackHeadPosition() {
        if (track.getPlayState() != AudioTrack.PLAYSTATE_PAUSED) {
            played = super.getPlaybackHeadPosition();
        }
        return played;
    }
}
