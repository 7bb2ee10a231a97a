/*
 * Stores three objects and a long so one of two callbacks can later make a static call with them.
 * The first constructor fills the fields for execute, which passes an Uploader, an Iterable, a
 * TransportContext and the timestamp to Uploader.e; the second fills them for handle, which passes
 * a session id, a generator string, the timestamp and StaticSessionData to a Crashlytics proxy
 * method. Nothing records which constructor was used, so calling the other callback throws
 * ClassCastException.
 */
package app.dispatch;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.model.StaticSessionData;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/** Holds three values and a timestamp for an {@link Uploader} section or a deferred Crashlytics handler. */
public final class UploadSessionAdapter implements SynchronizationGuard.CriticalSection, Deferred.DeferredHandler {
    public final Object target;
    public final Object argument;
    public final Object data;
    public final long timestamp;


    public UploadSessionAdapter(Uploader uploader, Iterable iterable, TransportContext transportContext, long timestamp) {
        this.target = uploader;
        this.argument = iterable;
        this.data = transportContext;
        this.timestamp = timestamp;
    }

    @Override
    public final Object execute() {
        Uploader requirement = (Uploader) target;
        Iterable iterable = (Iterable) argument;
        return Uploader.e(requirement, iterable, (TransportContext) data, timestamp);
    }

    /**
     * Parameter order differs from field order: timestamp is the third parameter, while data
     * receives staticSessionData, the fourth.
     */
    public UploadSessionAdapter(String sessionId, String generator, long timestamp, StaticSessionData staticSessionData) {
        this.target = sessionId;
        this.argument = generator;
        this.timestamp = timestamp;
        this.data = staticSessionData;
    }

    @Override
    public final void handle(Provider provider) {
        String sessionId;
        String generator;
        StaticSessionData staticSessionData;
        sessionId = (String) target;
        generator = (String) argument;
        staticSessionData = (StaticSessionData) data;
        long time = timestamp;
        CrashlyticsNativeComponentDeferredProxy.b(sessionId, generator, time, staticSessionData, provider);
    }

}
