// Stand-in for the push-notification service's notification content.
package com.onesignal;

public final class OSNotificationPayload {
    public String title;
    public String body;
}
