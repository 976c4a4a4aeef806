/* Stand-in for the Sourcepoint CMP library's ConnectionManager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.network.connection;

import android.content.Context;

public class ConnectionManager {
    public ConnectionManager(Context context) {
    }
}
