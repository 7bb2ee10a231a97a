/*
 * Receives Firebase Cloud Messaging messages, turns them into system notifications, and handles
 * new registration tokens. For each message, when push is enabled in the session, the data map
 * becomes intent extras and an optional image is downloaded. It then posts a notification whose
 * tap opens the routing activity and whose dismissal reaches the dismissed receiver. A new token
 * is handed to the reporting utilities, the global topic is subscribed, and a local registration
 * broadcast is sent.
 */
package com.ixdevex.timmusic.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;
import com.ixdevex.cubomusica.R;
import com.ixdevex.timmusic.view.RoutingActivity;
import com.ixdevex.timmusicutils.manager.SessionManager;
import com.ixdevex.timmusicutils.reporting.AdobeNotificationBundle;
import com.ixdevex.timmusicutils.reporting.AdobeReportingUtils;
import com.ixdevex.utilities.SharedContextHolder;
import com.ixdevex.utilities.logs.CustomLog;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TimInstanceIDListenerService extends FirebaseMessagingService {

    private static final String TAG = TimInstanceIDListenerService.class.getName();
    private static final String[] TOPICS = {"global"};
    /**
     * Counter for notification ids. It starts at 0 and is incremented before use, so the first id
     * is 1, and each notification from this service instance gets its own id instead of replacing
     * the previous one.
     */
    private final AtomicInteger mNotificationID = new AtomicInteger(0);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        if (remoteMessage != null) {
            try {
                // Logging the payload is best effort; a failure here is ignored so the
                // notification is still built.
                CustomLog.d(TAG, "Notification payload: " + new JSONObject(remoteMessage.getData()));
            } catch (Exception ex) {

            }
            // A notification is posted only when the session has push enabled. Any failure while
            // building it is logged, not propagated.
            if (SessionManager.getInstance().isPushEnable()) {
                try {
                    sendNotification(remoteMessage);
                } catch (Exception ex) {
                    CustomLog.e(TAG, "Error on notification build", ex);
                }
            }
        }
    }

    private void sendNotification(RemoteMessage messageBody) {
        if (messageBody == null) return;

        if (messageBody.getData() == null) return;

        AdobeNotificationBundle adobeNotificationBundle = new AdobeNotificationBundle(messageBody.getData());

        Bundle bundle = getDataBundle(messageBody);

        // The action includes the current time, so each intent differs under intent matching. With
        // request code 0 this stops pending intents for separate notifications from being matched
        // and reused.
        Intent messageIntent = new Intent(this, RoutingActivity.class)
                .setAction("click intent " + System.currentTimeMillis())
                .putExtras(bundle)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (!TextUtils.isEmpty(adobeNotificationBundle.getUri())) {
            messageIntent.putExtra("deep_link", adobeNotificationBundle.getUri());
        }

        Bitmap bitmap = null;
        // The large image is fetched synchronously with Picasso at screen width and half that
        // height, so a width of 1080 gives 1080×540. A failed download leaves bitmap null, and the
        // notification falls back to the big text style.
        if (!TextUtils.isEmpty(adobeNotificationBundle.getMediaAttachmentUrl())) {
            try {
                int width = getApplicationContext().getResources().getDisplayMetrics().widthPixels;
                bitmap = Picasso.with(getApplicationContext()).load(adobeNotificationBundle.getMediaAttachmentUrl()).
                        resize(width, width / 2).get();
            } catch (Throwable t) {
                CustomLog.e(TAG, "Error on notification big image download", t);
            }
        }

        messageIntent.putExtra("from_push_notification", true);
        // FLAG_ONE_SHOT lets each pending intent fire only once. FLAG_IMMUTABLE is added from API
        // 23, where it is available.
        int flags = PendingIntent.FLAG_ONE_SHOT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, messageIntent, flags);
        // The delete intent carries the same data bundle, so the dismissed receiver can report it.
        // Its action is also timestamped so it stays distinct.
        PendingIntent dismissedPendingIntent =
                PendingIntent.getBroadcast(this, 0, new Intent(this, NotificationDismissedReceiver.class)
                        .setAction("dismiss intent " + System.currentTimeMillis()).
                                putExtras(bundle), flags);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager = (NotificationManager) SharedContextHolder.getInstance().
                getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(SharedContextHolder.getInstance().
                        getContext())
                        .setSmallIcon(R.drawable.ic_push_default)
                        .setContentTitle(adobeNotificationBundle.getTitle())
                        .setContentText(adobeNotificationBundle.getBody())
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setDeleteIntent(dismissedPendingIntent);
        if (bitmap != null) {
            notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap));
        } else {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(adobeNotificationBundle.getBody()));
        }

        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.app_icon));
        // From API 26 a notification must be posted to a channel. Creating the same channel id
        // again does not duplicate it, so doing it for each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("tim_channel_02",
                    "Notifiche",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManagerOreo = (NotificationManager) SharedContextHolder.getInstance().
                    getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManagerOreo.createNotificationChannel(channel);
            notificationBuilder.setChannelId("tim_channel_02");
        }
        notificationManager.notify(getID(), notificationBuilder.build());
    }

    private void subscribeTopics() {

        for (String topic : TOPICS) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic);
        }
    }

    /**
     * Copies every data key/value pair as a string extra; a null data map yields an empty bundle.
     */
    public Bundle getDataBundle(RemoteMessage remoteMessage) {
        Bundle bundle = new Bundle();
        if (remoteMessage.getData() != null) {
            for (Map.Entry<String, String> map : remoteMessage.getData().entrySet()) {
                bundle.putString(map.getKey(), map.getValue());
            }
        }
        return bundle;
    }

    private int getID() {
        return mNotificationID.incrementAndGet();
    }

    @Override
    public void onNewToken(String s) {
        // The reporting utilities receive the token and icon resources first. The user is linked
        // only if the session has a reporting user id. Topic subscription follows, and its
        // failures are only logged, so the local registrationComplete broadcast is always sent.
        super.onNewToken(s);
        CustomLog.i(TAG, "FCM Registration Token received");
        AdobeReportingUtils.setPushIdentifier(s);
        AdobeReportingUtils.setPushResourceIds(R.drawable.ic_push_default, R.drawable.ic_push_default);
        if (!TextUtils.isEmpty(SessionManager.getInstance().getAdobeUserId())) {
            AdobeReportingUtils.collectPii(SessionManager.getInstance().getAdobeUserId());
        }
        try {
            subscribeTopics();
        } catch (Throwable t) {
            CustomLog.d(TAG, "Error on subscribe topics");
        }
        Intent registrationComplete = new Intent("registrationComplete");
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }
}
