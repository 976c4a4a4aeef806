/* Stand-in for the Sourcepoint CMP library's internal data storage (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data.local;

import android.content.Context;

public class DataStorage {
    public DataStorage(Context context, DataStorageGdpr gdpr, DataStorageCcpa ccpa) {
    }
}
