/* Stand-in for the remote signal-service client (renamed f.i.b.c.k.j.sj): answers signal queries for this machine. */
package f.i.b.c.k.j;

import android.content.Context;
import android.os.Build;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

public final class sj extends zj {
    public sj(Context context, ExecutorService executor, ln settings) {
        a = new Service() {
            @Override
            public Object K(IObjectWrapper ctx, IObjectWrapper click, IObjectWrapper view, IObjectWrapper activity) {
                return signals(ctx, activity, "click=" + ObjectWrapper.unwrap(click));
            }

            @Override
            public Object A0(IObjectWrapper ctx, IObjectWrapper view, IObjectWrapper activity) {
                return signals(ctx, activity, "view=" + (ObjectWrapper.unwrap(view) != null));
            }

            // The package, OS level, activity and time of the query, URL-safe Base64 encoded.
            String signals(IObjectWrapper ctx, IObjectWrapper activity, String event) {
                String text = event + "&p=" + ((Context) ObjectWrapper.unwrap(ctx)).getPackageName() + "&os=" + Build.VERSION.SDK_INT
                        + "&a=" + (ObjectWrapper.unwrap(activity) == null ? "" : ObjectWrapper.unwrap(activity).getClass().getName())
                        + "&f=" + settings.flags + "&t=" + System.nanoTime();
                return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
