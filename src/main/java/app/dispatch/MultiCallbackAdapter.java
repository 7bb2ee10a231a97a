/*
 * Wraps one target and an int kind so the same object can serve as a critical section, a seek
 * timestamp converter, a display listener, a deferred handler or a task continuation, each
 * forwarding to a library method. Only execute and then consult kind; the other three callbacks
 * always cast target to one fixed type. The object therefore works only through the interfaces
 * whose casts match the target it was built with.
 */
package app.dispatch;

import android.view.Display;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.concurrent.CountDownLatch;

/** Forwards callbacks of several library interfaces to one target, selected by {@code kind}. */
public final class MultiCallbackAdapter implements SynchronizationGuard.CriticalSection, BinarySearchSeeker.SeekTimestampConverter, VideoFrameReleaseHelper.DisplayHelper.Listener, Deferred.DeferredHandler, Continuation {
    /**
     * Read by execute, where 0 to 2 are named and anything else goes to WorkInitializer.a, and by
     * then, where 7 is named and anything else goes to Utils.c.
     */
    public final int kind;

    public final Object target;


    public MultiCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Target must be a VideoFrameReleaseHelper whatever the kind; the display is handed on
     * together with it.
     */
    @Override
    public final void a(Display display) {
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) target, display);
    }

    @Override
    public final Object execute() {
        switch (kind) {
            case 0:
                return ((EventStore) target).cleanUp();
            case 1:
                return Uploader.i((Uploader) target);
            case 2:
                return ((ClientHealthMetricsStore) target).loadClientMetrics();
            default:
                return WorkInitializer.a((WorkInitializer) target);
        }
    }

    @Override
    public final void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.a((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 7:
                return SessionReportingCoordinator.a((SessionReportingCoordinator) target, task);
            default:
                // Any kind other than 7 expects target to be a CountDownLatch, which Utils.c
                // receives along with the completed task.
                return Utils.c((CountDownLatch) target, task);
        }
    }

    @Override
    public final long timeUsToTargetTime(long timeUs) {
        // Returns the sample number that target gives for a time in microseconds; target must be
        // FlacStreamMetadata whatever the kind.
        return ((FlacStreamMetadata) target).getSampleNumber(timeUs);
    }
}
