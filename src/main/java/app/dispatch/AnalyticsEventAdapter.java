/*
 * Bundles a target, an argument and an int kind into one object that several library callback
 * interfaces can call, and routes each callback to a static library method. create and execute
 * each pick one of two calls by kind, the single-argument invoke picks among ten, and the
 * two-argument invoke ignores kind. Every branch casts target and argument to the types it
 * expects, so the object must be built with values matching both the kind and the interface it
 * will be called through, or the first call throws ClassCastException.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;
import java.util.Map;

/** Forwards uploader sections, analytics events and track info creation to one target, selected by {@code kind}. */
public final class AnalyticsEventAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DefaultTrackSelector.TrackInfo.Factory {
    /**
     * Chooses the branch in create, execute and the single-argument invoke; each switch sends any
     * value it does not name to its default.
     */
    public final int kind;
    /**
     * Target and argument are cast on every call rather than at construction, so a wrong type only
     * shows up when a callback runs.
     */
    public final Object target;
    public final Object argument;

    public AnalyticsEventAdapter(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final List create(int rendererIndex, TrackGroup trackGroup, int[] formatSupport) {
        // Kind 13 reads argument as a String for DefaultTrackSelector.d; every other kind,
        // including 0, reads it as an int array for DefaultTrackSelector.c.
        switch (kind) {
            case 13:
                return DefaultTrackSelector.d((DefaultTrackSelector.Parameters) target, (String) argument, rendererIndex, trackGroup, formatSupport);
            default:
                return DefaultTrackSelector.c((DefaultTrackSelector.Parameters) target, (int[]) argument, rendererIndex, trackGroup, formatSupport);
        }
    }

    @Override
    public final Object execute() {
        // Kind 0 reads argument as an Iterable for Uploader.g; any other kind reads it as a Map
        // for Uploader.c, and the chosen call's result is returned.
        switch (kind) {
            case 0:
                Uploader requirement = (Uploader) target;
                Iterable iterable = (Iterable) argument;
                return Uploader.g(requirement, iterable);
            default:
                Uploader requirement2 = (Uploader) target;
                Map map = (Map) argument;
                return Uploader.c(requirement2, map);
        }
    }

    @Override
    public final void invoke(Object listener) {
        // The event time comes from target for every kind, so through this interface target must
        // always be an AnalyticsListener.EventTime.
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) target;
        Object event = argument;
        switch (kind) {
            case 2:
                DefaultAnalyticsCollector.v(eventTime, (Metadata) event, (AnalyticsListener) listener);
                return;
            case 3:
                DefaultAnalyticsCollector.j(eventTime, (DeviceInfo) event, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.F(eventTime, (MediaMetadata) event, (AnalyticsListener) listener);
                return;
            // Kinds 5, 12 and every unlisted value, for example 0 or 13, share this branch and
            // cast argument to VideoSize.
            case 5:
            case 12:
            default:
                DefaultAnalyticsCollector.f(eventTime, (VideoSize) event, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.P(eventTime, (Tracks) event, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.g(eventTime, (MediaLoadData) event, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.J(eventTime, (Player.Commands) event, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.E(eventTime, (CueGroup) event, (AnalyticsListener) listener);
                return;
            case 10:
                DefaultAnalyticsCollector.o(eventTime, (PlaybackParameters) event, (AnalyticsListener) listener);
                return;
            case 11:
                DefaultAnalyticsCollector.n(eventTime, (List) event, (AnalyticsListener) listener);
                return;
        }
    }

    @Override
    public final void invoke(Object listener, FlagSet flagSet) {
        // Kind plays no part here: target must be the collector and argument the Player, and the
        // FlagSet is passed straight through.
        DefaultAnalyticsCollector defaultAnalyticsCollector = (DefaultAnalyticsCollector) target;
        Player player = (Player) argument;
        DefaultAnalyticsCollector.X(defaultAnalyticsCollector, player, (AnalyticsListener) listener, flagSet);
    }
}
