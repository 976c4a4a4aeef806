/*
 * Network state reduced to two values, offline or online.
 */
package app.network.status;

import app.network.NetworkUtils;

public enum ConnectionQuality {
    OFFLINE, ONLINE;

    public static ConnectionQuality current() {
        // Each call asks NetworkUtils afresh, so the value is never cached.
        return NetworkUtils.isNetworkConnected() ? ONLINE : OFFLINE;
    }
}
