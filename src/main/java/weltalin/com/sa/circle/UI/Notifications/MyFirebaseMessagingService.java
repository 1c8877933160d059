/*
 * Handles Firebase Cloud Messaging events. New registration tokens are saved through
 * SessionManager, and incoming messages with a notification body are posted as system
 * notifications. sendNotification creates the channel on Android O and later and chooses the tap
 * target by login state. It also marks the session as opened from a notification. Every message is
 * posted under one fixed id, so a newer notification replaces one still on display.
 */
package weltalin.com.sa.circle.UI.Notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import weltalin.com.sa.circle.Data.Prefs.SessionManager;
import weltalin.com.sa.circle.R;
import weltalin.com.sa.circle.UI.Splash.SplashActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_NAME = "FCM";
    private static final String NOTIFICATION_CHANNEL_ID = "default";
    /**
     * The same id is used for every notify call, so only the latest message stays in the shade.
     */
    private static final int NOTIFICATION_ID = 112;
    BroadcastReceiver broadcastReceiver;
    NotificationManager notificationManager;
    SessionManager sessionManager;

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {

        // Kept in a field because setupChannels uses it, so it must be assigned before
        // sendNotification runs.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            sendNotification(remoteMessage);
        }

    }

    @Override
    public void onNewToken(@NonNull String token) {
        // The token is persisted through SessionManager so it can be read later.
        sessionManager = new SessionManager(this);
        sessionManager.saveFireBaseToken(token);
    }
    /**
     * Notification channels exist only from API 26. This runs on every message, and creating a
     * channel whose id already exists does not create a second one.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void setupChannels() {
        NotificationChannel adminChannel;
        adminChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        adminChannel.setShowBadge(true);
        adminChannel.canShowBadge();
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.GREEN);
        adminChannel.enableVibration(true);
        // The pattern alternates off and on durations in milliseconds, starting with a 100 ms
        // pause.
        adminChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
        notificationManager.createNotificationChannel(adminChannel);
    }

    private void sendNotification(RemoteMessage remoteMessage) {

        Intent intent;
        // Truncating the current milliseconds to int gives a request code that normally differs
        // between messages. Each PendingIntent therefore stays distinct instead of
        // FLAG_UPDATE_CURRENT overwriting an earlier one's extras.
        int pendingIntentId = (int) System.currentTimeMillis();
        RemoteMessage.Notification messageBody = remoteMessage.getNotification();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels();
        }
        PendingIntent pendingIntent;
        sessionManager = new SessionManager(this);
        // Logged-in users open the notification list directly. Everyone else goes through the
        // splash screen with "from" set to "notification".
        if (sessionManager.isLogIn()) {
            intent = new Intent(this, NotificationActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, pendingIntentId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            intent = new Intent(this, SplashActivity.class);
            intent.putExtra("from","notification");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pendingIntent = PendingIntent.getActivity(this, pendingIntentId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        // This flag is set in both branches before the notification is posted.
        sessionManager.setIsNotification(true);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setVibrate matters only below Android O; from O onward the channel's own vibration
        // pattern applies.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(messageBody.getTitle())
                .setContentText(messageBody.getBody())
                .setSound(defaultSoundUri)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
