/*
 * Stand-in for PAL's client of the remote signal service (internal to the library, which gives it no public name):
 * answers signal queries for this machine.
 */
package com.google.android.gms.internal.pal;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

public final class SignalServiceClient {
    public final SignalService service;

    public interface SignalService {
        /** Signals for a click (context, click string, view, activity). */
        Object getClickSignals(IObjectWrapper context, IObjectWrapper click, IObjectWrapper view, IObjectWrapper activity);

        /** Signals for a view (context, view, activity). */
        Object getViewSignals(IObjectWrapper context, IObjectWrapper view, IObjectWrapper activity);
    }

    public SignalServiceClient(Context context, ExecutorService executor, SignalSettings settings) {
        service = new SignalService() {
            @Override
            public Object getClickSignals(IObjectWrapper ctx, IObjectWrapper click, IObjectWrapper view,
                    IObjectWrapper activity) {
                return signals(ctx, activity, "click=" + ObjectWrapper.unwrap(click));
            }

            @Override
            public Object getViewSignals(IObjectWrapper ctx, IObjectWrapper view, IObjectWrapper activity) {
                return signals(ctx, activity, "view=" + (ObjectWrapper.unwrap(view) != null));
            }

            // The package, OS level, activity and time of the query, URL-safe Base64 encoded.
            String signals(IObjectWrapper ctx, IObjectWrapper activity, String event) {
                Context caller = ObjectWrapper.unwrap(ctx);
                Object shown = ObjectWrapper.unwrap(activity);
                String text = event + "&p=" + caller.getPackageName() + "&os=" + Build.VERSION.SDK_INT
                        + "&a=" + (shown == null ? "" : shown.getClass().getName())
                        + "&f=" + settings.flags + "&t=" + System.nanoTime();
                return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
