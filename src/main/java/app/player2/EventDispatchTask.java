/*
 * Wraps one deferred call as a Runnable so it can be posted to run later. Four objects and a kind
 * are fixed at construction, and run casts the objects to the types the chosen static method
 * needs. The field names fit only the load-event cases.
 */
package app.player2;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class EventDispatchTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object listener;
    public final Object loadInfo;
    public final Object loadData;

    public EventDispatchTask(Object target, Object listener, Object loadInfo, Object loadData, int kind) {
        this.kind = kind;
        this.target = target;
        this.listener = listener;
        this.loadInfo = loadInfo;
        this.loadData = loadData;
    }

    @Override
    public void run() {
        // Kinds 0, 1 and 2 pass the dispatcher, listener, LoadEventInfo and MediaLoadData to d, b
        // and e. Any other kind reads the same four fields as DefaultScheduler, TransportContext,
        // TransportScheduleCallback and EventInternal. A wrong type fails with ClassCastException
        // inside run.
        switch (kind) {
            case 0:
                MediaSourceEventListener.EventDispatcher.d((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) listener, (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
            case 1:
                MediaSourceEventListener.EventDispatcher.b((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) listener, (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
            case 2:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) target, (MediaSourceEventListener) listener, (LoadEventInfo) loadInfo, (MediaLoadData) loadData);
                return;
            default:
                DefaultScheduler.a((DefaultScheduler) target, (TransportContext) listener, (TransportScheduleCallback) loadInfo, (EventInternal) loadData);
                return;
        }
    }
}
