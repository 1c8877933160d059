// Stand-in for Firebase's FirebaseInstanceId: the push token is made once on the device (a random
// UUID), kept in SharedPreferences across restarts and handed out through a completed Task. A new
// token is also handed to the app's messaging service (onNewToken), as Firebase does.
package com.google.firebase.iid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Context context = FirebaseApp.applicationContext();
        SharedPreferences prefs = context.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
        String token;
        synchronized (this) {
            token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                prefs.edit().putString("token", token).commit();
                Intent query = new Intent(FirebaseMessagingService.ACTION_MESSAGE).setPackage(context.getPackageName());
                for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
                    context.startService(new Intent(FirebaseMessagingService.ACTION_NEW_TOKEN)
                            .setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name))
                            .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
                }
            }
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
