package boardgame.emojibingo.live.Utils;

import android.util.Log;

import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

/**
 * Received-notification handler handed to the push service by Prefrancemanager; it logs the
 * notification's title and body.
 */
public class NotificationReceiver implements OneSignal.NotificationReceivedHandler {

    @Override
    public void notificationReceived(OSNotification notification) {
        // Joined as "title: body" under this tag; MenuTest expects exactly that message.
        Log.i("NotificationReceiver", notification.payload.title + ": " + notification.payload.body);
    }
}
