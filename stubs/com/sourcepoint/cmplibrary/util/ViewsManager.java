/* Stand-in for the Sourcepoint CMP library's internal views manager: holds the activity that shows the message. */
package com.sourcepoint.cmplibrary.util;

import android.app.Activity;

import com.sourcepoint.cmplibrary.data.network.connection.ConnectionManager;

import java.lang.ref.WeakReference;

public class ViewsManager {
    public final WeakReference<Activity> activity;

    public ViewsManager(WeakReference<Activity> activity, ConnectionManager connection, long timeout) {
        this.activity = activity;
    }
}
