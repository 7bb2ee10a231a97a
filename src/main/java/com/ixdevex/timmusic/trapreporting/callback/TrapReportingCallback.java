package com.ixdevex.timmusic.trapreporting.callback;

/**
 * Outcome of one trap report. The path is the report's path relative to the trap base URL; on
 * failure the body is given too, so the report can be stored and sent again.
 */
public interface TrapReportingCallback {

    void onSuccess(String path);

    void onFail(String path, String body);
}
