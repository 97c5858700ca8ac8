// Stand-in for the push-notification service. Its SDK needs libraries that no reachable registry
// serves, and no push can arrive here from outside: the stand-in keeps the handler given to init()
// and hands it the notifications passed to receiveNotification().
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public enum OSInFocusDisplayOption { None }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    private static NotificationReceivedHandler receivedHandler;

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** Delivers a notification as if it had been pushed to this device. */
    public static void receiveNotification(String title, String body) {
        if (receivedHandler != null) {
            receivedHandler.notificationReceived(new OSNotification(title, body));
        }
    }

    public static final class Builder {
        private NotificationReceivedHandler handler;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.handler = handler;
            return this;
        }

        /**
         * Only stores the handler; the real init also sets up the SDK.
         */
        public void init() {
            if (handler != null) {
                receivedHandler = handler;
            }
        }
    }
}
