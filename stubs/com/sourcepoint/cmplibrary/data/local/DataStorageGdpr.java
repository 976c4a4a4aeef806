/* Stand-in for the Sourcepoint CMP library's internal GDPR data storage (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.local;

import android.content.Context;

public class DataStorageGdpr {
    public DataStorageGdpr(Context context) {
    }
}
