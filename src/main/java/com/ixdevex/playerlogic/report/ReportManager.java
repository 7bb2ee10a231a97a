/*
 * Stores playback usage reports in the Realm database, keyed by timestamp, and uploads them
 * through StreamingBL. addReport and addReports write records in an async transaction and, once it
 * commits, read them back and pass them to sendReport, while controlReports passes every stored
 * record to sendReport. sendMap is the shared in-flight set: sendReport adds a timestamp before
 * sending, and every outcome path removes it again. A record is deleted only when the server
 * returns an id, answers 403 or 404, or the send call throws, so other failures leave it stored
 * for the next controlReports call.
 */
package com.ixdevex.playerlogic.report;

import android.content.Context;

import com.ixdevex.playerlogic.bl.StreamingBL;
import com.ixdevex.playerlogic.model.ReportModel;
import com.ixdevex.playerlogic.offline.OfflineManager;
import com.ixdevex.timmusicutils.entity.database.Report;
import com.ixdevex.timmusicutils.entity.response.error.MMError;
import com.ixdevex.timmusicutils.entity.response.streaming.ReportResponse;
import com.ixdevex.timmusicutils.utils.CollectionUtils;
import com.ixdevex.utilities.NetworkTypeConnection;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class ReportManager {

    private static final String TAG = ReportManager.class.getName();

    private static ReportManager mInstance;

    /**
     * Timestamps of reports whose upload is in progress; key and value are the same number, so the
     * map serves as a concurrent set.
     */
    private ConcurrentMap<Long, Long> sendMap = new ConcurrentHashMap<>();

    private StreamingBL streamingBL;

    private ReportManager() {

        streamingBL = new StreamingBL();
    }


    /**
     * Creates the single shared instance on the first call and returns that same instance on later
     * calls.
     */
    public static ReportManager getInstance() {

        if (mInstance == null) {

            mInstance = new ReportManager();
        }

        return mInstance;
    }

    /**
     * Deletes the stored report with this timestamp in a background transaction; if no record
     * matches, nothing happens, and an exception from starting the transaction is only printed.
     */
    private void removeReport(final long timestamp) {

        Realm realm = OfflineManager.getInstance().getRealmInstance();

        try {
            realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    Report r = realm.where(Report.class).equalTo("timestamp", timestamp).findFirst();

                    if (r != null) {
                        r.deleteFromRealm();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Skips the upload when there is no internet connection or the timestamp is already in
     * sendMap. The method is synchronized, so the containsKey check and the put cannot interleave
     * between two callers, and a second call for the same report returns early until a callback
     * clears the entry.
     */
    private synchronized void sendReport(final Report report) {

        NetworkTypeConnection networkTypeConnection = new NetworkTypeConnection(SharedContextHolder.getInstance().getContext());

        if (!networkTypeConnection.isInternetConnected()) {
            return;
        }

        final long timestamp = report.getTimestamp();

        if (sendMap.containsKey(timestamp)) {
            return;
        }

        sendMap.put(timestamp, timestamp);

        try {

            // Formats the timestamp as UTC ISO-8601 text, e.g. 0 becomes 1970-01-01T00:00:00Z.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

            df.setTimeZone(TimeZone.getTimeZone("GMT"));

            final String dateString = df.format(new Date(timestamp));


            streamingBL.sendReport(report.getTicket(), dateString, report.getType(), report.getUsageDuration(), report.getMaxUsageDuration(), report.getOffline(), report.isUseFullLengthToken(), report.getSource(), report.getTrigger(), new StreamingBL.ReportCallback() {

                @Override
                public void onReportSent(ReportResponse reportResponse) {

                    CustomLog.d(TAG, "Report sent id=" + (reportResponse != null && reportResponse.getId() != null ? reportResponse.getId() : "noid"));

                    // If the Realm record was deleted while the request was in flight, isValid is
                    // false and its fields must not be read; only the sendMap entry is cleared.
                    if (report == null || !report.isValid()) {
                        CustomLog.e(TAG, "Concurrency! report is not valid any more!");
                    } else {

                        CustomLog.d(TAG, "Report sent: " + report);

                        // A response without an id leaves the record stored, so a later
                        // controlReports call sends it again.
                        if (reportResponse != null && reportResponse.getId() != null)
                            removeReport(timestamp);
                    }

                    sendMap.remove(timestamp);

                }

                @Override
                public void onError(MMError error) {

                    CustomLog.e(TAG, "Error sending report: " + error);

                    // Only status 404 or 403 drops the report; any other error keeps it for a
                    // later retry.
                    if ("404".equals(error.getStatus()) || "403".equals(error.getStatus())) {
                        removeReport(timestamp);
                    }
                    sendMap.remove(timestamp);
                }
            }, new Object());

        } catch (Throwable t) {

            // A throw while building or starting the request discards the report instead of
            // keeping it for retry.
            removeReport(timestamp);
            sendMap.remove(timestamp);
        }

    }


    /**
     * Stores one report with timestamp as its key, then sends it once the write commits; type
     * becomes "downloaded" or "listened" depending on the downloaded flag.
     */
    public void addReport(final String ticket,  final int maxUsageDuration, final int usageDuration, final boolean offline, final boolean downloaded, final boolean useFullLenghtToken, final String trigger, final String source, final long timestamp) {

        //Perequisiti per poter inviare un report
        if (usageDuration <= 0 || maxUsageDuration <= 0) {

            // Reports with a zero or negative duration are neither stored nor sent, e.g.
            // usageDuration 0 returns here.
            CustomLog.w(TAG, "usageDuration or maxUsageDuration <= 0!!! usageDuration="+usageDuration+", maxUsageDuration="+maxUsageDuration);

            return;
        }

        OfflineManager.getInstance().getRealmInstance().executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                try {
                    // timestamp is the primary key, so Realm's createObject throws when a record
                    // with it already exists; the exception is only printed and the existing
                    // record stays as it was.
                    Report report = realm.createObject(Report.class, timestamp);
                    report.setMaxUsageDuration(maxUsageDuration);
                    report.setUsageDuration(usageDuration);
                    report.setTicket(ticket);
                    report.setType(downloaded ? "downloaded" : "listened");
                    report.setOffline(offline);
                    report.setTrigger(trigger);
                    report.setSource(source);
                    report.setUseFullLengthToken(useFullLenghtToken);

                    CustomLog.d(TAG, "Report created: " + report);

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {

                // Reads the record back on this thread's Realm after the commit, because objects
                // from the async transaction's Realm are confined to its thread; the result is
                // null if the create failed.
                Report report = OfflineManager.getInstance().getRealmInstance().where(Report.class).equalTo("timestamp", timestamp).findFirst();

                if (report != null) {
                    sendReport(report);
                }
            }
        });
    }


    /**
     * Batch form of addReport: all valid models are written in one async transaction, then each is
     * looked up by timestamp and sent; an empty list does nothing.
     */
    public void addReports(final List<ReportModel> reportModelList) {

        if (CollectionUtils.isNotEmpty(reportModelList)) {
            OfflineManager.getInstance().getRealmInstance().executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {

                    for (ReportModel model : reportModelList) {

                        //Perequisiti per poter inviare un report
                        if (model.getUsageDuration() <= 0 || model.getMaxUsageDuration() <= 0) {

                            CustomLog.w(TAG, "usageDuration or maxUsageDuration <= 0!!! usageDuration="+model.getUsageDuration()+", maxUsageDuration="+model.getMaxUsageDuration());

                            // Skips only this model; the models after it are still
                            // stored.
                            continue;
                        }

                        try {
                            // A failed create, such as one with a duplicate timestamp, is printed
                            // and skips only this model.
                            Report report = realm.createObject(Report.class, model.getTimestamp());
                            report.setMaxUsageDuration(model.getMaxUsageDuration());
                            report.setUsageDuration(model.getUsageDuration());
                            report.setTicket(model.getTicket());
                            report.setType(model.isDownloaded() ? "downloaded" : "listened");
                            report.setOffline(model.isOffline());
                            report.setTrigger(model.getTrigger());
                            report.setSource(model.getSource());

                            CustomLog.d(TAG, "Report created: " + report);

                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {

                    // Looks up every model, including those skipped above; a lookup that finds no
                    // record sends nothing.
                    for (ReportModel model : reportModelList) {
                        Report report = OfflineManager.getInstance().getRealmInstance().where(Report.class).equalTo("timestamp", model.getTimestamp()).findFirst();

                        if (report != null) {
                            sendReport(report);
                        }
                    }
                }
            });
        }
    }


    /**
     * Retries the upload of every stored report. isConnected is checked here, and sendReport
     * checks isInternetConnected again before each send and skips reports already in sendMap.
     */
    public void controlReports(Context context) {


        NetworkTypeConnection networkTypeConnection = new NetworkTypeConnection(context);

        if (!networkTypeConnection.isConnected()) {
            return;
        }

        Realm realm = OfflineManager.getInstance().getRealmInstance();

        RealmResults<Report> reportList = realm.where(Report.class).findAll();


        for (int i = 0; i < reportList.size(); i++) {

            Report report = reportList.get(i);


            sendReport(report);
        }
    }


}
