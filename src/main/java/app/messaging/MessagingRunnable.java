/*
 * Lets a FirebaseMessaging instance be handed to an executor or thread as a Runnable that makes
 * one of two static calls on it.
 */
package app.messaging;

import com.google.firebase.messaging.FirebaseMessaging;

/** Runs one of two {@link FirebaseMessaging} tasks, selected by {@code kind}. */
public final class MessagingRunnable
        implements Runnable {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingRunnable(FirebaseMessaging messaging, int kind) {
        this.kind = kind;
        this.messaging = messaging;
    }

    @Override
    public final void run() {
        // Kind 0 calls FirebaseMessaging.e; any other value calls FirebaseMessaging.c.
        switch (kind) {
            case 0:
                FirebaseMessaging.e(this.messaging);
                return;
            default:
                FirebaseMessaging.c(this.messaging);
                break;
        }
    }
}
