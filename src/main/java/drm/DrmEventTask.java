/*
 * Packages one deferred call as a Runnable. The first constructor stores an EventDispatcher, a
 * listener and a window index, and the second stores a CopyOnWriteArraySet, a position and a
 * ListenerSet.Event. run() reads eventType to cast the untyped fields back and passes them on
 * unchanged.
 */
package drm;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.concurrent.CopyOnWriteArraySet;

public final class DrmEventTask implements Runnable {
    public final int eventType;

    /**
     *     0= DrmSessionEventListener.EventDispatcher
     *     1= CopyOnWriteArraySet
     */
    public final Object target;

    /**
     * 0= DrmSessionEventListener
     * 1= ListenerSet.Event
     */
    public final Object payload;

    /**
     * Holds the window index in the dispatcher form, but the newListPos argument in the set form.
     */
    public final int windowIndex;


    public DrmEventTask(DrmSessionEventListener.EventDispatcher target, DrmSessionEventListener payload, int windowIndex) {
        eventType = 0;
        this.target = target;
        this.payload = payload;
        this.windowIndex = windowIndex;
    }

    public DrmEventTask(CopyOnWriteArraySet copyOnWriteArraySet, int newListPos, ListenerSet.Event event) {
        eventType = 1;
        target = copyOnWriteArraySet;
        windowIndex = newListPos;
        payload = event;
    }

    @Override
    public final void run() {
        switch (eventType) {
            case 0:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) target, (DrmSessionEventListener) payload, windowIndex);
                return;
            // Reached when eventType is 1, the only other value the constructors set.
            default:
                    ListenerSet.a((CopyOnWriteArraySet) target, windowIndex, (ListenerSet.Event) payload);
        }
    }
}
