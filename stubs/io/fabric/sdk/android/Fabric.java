// Stand-in for the crash-reporting service, which no reachable registry serves: it sends nothing.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {
    /**
     * Does nothing; the real call starts the kits.
     */
    public static void with(Context context, Object... kits) {
    }
}
