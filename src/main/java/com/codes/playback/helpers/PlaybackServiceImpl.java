package com.codes.playback.helpers;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

/** Keeps playback alive while screens come and go; screens bind to it before they reach the sessions. */
public class PlaybackServiceImpl extends Service {
    public static class LocalBinder extends Binder {
    }

    private final IBinder binder = new LocalBinder();

    public static void bind(Context context, ServiceConnection connection) {
        context.bindService(new Intent(context, PlaybackServiceImpl.class), connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
