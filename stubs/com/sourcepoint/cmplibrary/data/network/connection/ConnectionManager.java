/* Stand-in for the Sourcepoint CMP library's internal connection manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.network.connection;

import android.content.Context;

public class ConnectionManager {
    public ConnectionManager(Context context) {
    }
}
