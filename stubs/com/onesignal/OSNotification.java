// Stand-in for the push-notification service's received notification: its title and body.
package com.onesignal;

public final class OSNotification {
    public final OSNotificationPayload payload = new OSNotificationPayload();

    OSNotification(String title, String body) {
        payload.title = title;
        payload.body = body;
    }
}
