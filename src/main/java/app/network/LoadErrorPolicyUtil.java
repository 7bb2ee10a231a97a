/*
 * Accepts a load error policy and a long value, but its body is empty, so a call changes nothing.
 */
package app.network;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class LoadErrorPolicyUtil {
    public static void applyRetryDelay(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long j) {
    }
}
