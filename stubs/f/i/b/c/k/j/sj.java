/* Stand-in for the remote signal-service client (renamed f.i.b.c.k.j.sj): answers signal queries for this machine. */
package f.i.b.c.k.j;

import android.content.Context;
import android.os.Build;

import f.i.b.c.h.b;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.ExecutorService;

public final class sj extends zj {
    public sj(Context context, ExecutorService executor, ln settings) {
        a = new Service() {
            @Override
            public Object K(b ctx, b click, b view, b activity) {
                return signals(ctx, activity, "click=" + click.a);
            }

            @Override
            public Object A0(b ctx, b view, b activity) {
                return signals(ctx, activity, "view=" + (view.a != null));
            }

            // The package, OS level, activity and time of the query, URL-safe Base64 encoded.
            String signals(b ctx, b activity, String event) {
                String text = event + "&p=" + ((Context) ctx.a).getPackageName() + "&os=" + Build.VERSION.SDK_INT
                        + "&a=" + (activity.a == null ? "" : activity.a.getClass().getName())
                        + "&f=" + settings.flags + "&t=" + System.nanoTime();
                return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
