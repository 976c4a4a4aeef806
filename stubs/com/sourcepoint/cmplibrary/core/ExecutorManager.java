/* Stand-in for the Sourcepoint CMP library's internal executor manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.core;

import android.content.Context;

public class ExecutorManager {
    public ExecutorManager(Context context) {
    }
}
