/*
 * Holds a target, an argument and a long timestamp for one of two callbacks: execute reads them as
 * an Uploader and a TransportContext for Uploader.f, and invoke reads target as an event time for
 * DefaultAnalyticsCollector.d0 while passing argument uncast. Nothing marks which use was
 * intended, so the caller must match the stored types to the interface it calls.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.util.ListenerSet;

/** Passes a target, an argument and a timestamp to an {@link Uploader} section or an analytics event. */
public final class UploaderTimedAdapter implements SynchronizationGuard.CriticalSection, ListenerSet.Event {
    public final Object target;
    public final Object argument;
    public final long timestamp;

    public UploaderTimedAdapter(Object target, Object argument, long timestamp) {
        this.target = target;
        this.argument = argument;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        return Uploader.f((Uploader) target, (TransportContext) argument, timestamp);
    }

    @Override
    public final void invoke(Object listener) {
        DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) target, argument, timestamp, (AnalyticsListener) listener);
    }

}
