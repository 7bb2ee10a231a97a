package com.ixdevex.timmusic.trapreporting.callback;

/**
 * Callback for resending a stored report. It keeps the id of the stored report, so a success can
 * be matched to the row to delete. onFail is the one of TrapReportingCallback: a failed report
 * stays stored, so it needs no id.
 */
public abstract class TrapReportingRetryCallback implements TrapReportingCallback {

    private final String mId;

    public TrapReportingRetryCallback(String id) {
        mId = id;
    }

    @Override
    public void onSuccess(String path) {
        onSuccess(mId, path);
    }

    public abstract void onSuccess(String id, String relativeUrl);
}
