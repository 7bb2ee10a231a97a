/*
 * Adapts a Handler to Executor: commands are queued for the handler's Looper thread and never run
 * inline in execute().
 */
package events;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts every command to the given handler.
 */
public final class HandlerExecutor implements Executor {

    public final int eventType;
    public final Handler handler;

    public HandlerExecutor(Handler handler, int eventType) {
        this.eventType = eventType;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // The switch has only a default branch, so eventType has no effect, and post's boolean
        // result is discarded.
        switch (eventType) {
            default:
                handler.post(command);
        }
    }
}
