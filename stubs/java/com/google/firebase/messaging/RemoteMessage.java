// Stand-in for Firebase's RemoteMessage: a pushed message read from the extras of the Intent that
// delivered it (title and body of its notification part).
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    private final Notification mNotification;

    RemoteMessage(Bundle extras) {
        String title = extras == null ? null : extras.getString(FirebaseMessagingService.EXTRA_TITLE);
        String body = extras == null ? null : extras.getString(FirebaseMessagingService.EXTRA_BODY);
        mNotification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The notification part, or null when the message carries neither a title nor a body. */
    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
