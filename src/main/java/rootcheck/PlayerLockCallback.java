package rootcheck;

/**
 * Receives the result of {@link RootCheckTask} on the main thread.
 */
public interface PlayerLockCallback {

    /**
     * @param rooted true when the device shows signs of root access
     */
    void onRootCheckResult(boolean rooted);
}
