/*
 * Holds a target, an argument and an int for one of two callbacks: execute reads them as an
 * Uploader, a TransportContext and an int for Uploader.h, and invoke reads them as an event time,
 * a MediaItem and an int for DefaultAnalyticsCollector.p. With no kind field, the caller decides
 * which interface is used and must supply matching types.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/** Passes a target, an argument and an int to an {@link Uploader} section or an analytics event. */
public final class UploaderAnalyticsAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.Event {

    public final Object target;
    public final Object argument;
    public final int index;

    public UploaderAnalyticsAdapter(Object target, Object argument, int index) {
        this.target = target;
        this.argument = argument;
        this.index = index;
    }

    @Override
    public final Object execute() {
        return Uploader.h((Uploader) target, (TransportContext) argument, index);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.p((AnalyticsListener.EventTime) target, (MediaItem) argument, index, (AnalyticsListener) listener);
    }

}
