/*
 * Loads an image into a view in one of three ways: http(s) URLs through a memory cache or a
 * three-thread download pool, other names as drawable resources, and nothing for an empty URL.
 * TARGETS records the URL each view last asked for; a download's main-thread callback shows the
 * bitmap only if that URL is still current, so a later load or loadResource for the same view
 * wins.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import timber.log.Timber;

/** Loads images into views: http(s) URLs off the main thread, drawable names and resources in place. */
public class ImageLoader {
    /**
     * At most three downloads run at once; further requests queue.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Default entry sizing, so it holds up to 40 bitmaps whatever their size, evicting the least
     * recently used.
     */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(40);
    /** The URL each view waits for (main thread only). */
    private static final Map<View, String> TARGETS = new WeakHashMap<>();

    public void load(String url, ImageView view) {
        load(url, view, 0);
    }

    /** Shows placeholder (a drawable id, or none for 0) until the image arrives; an ImageView gets the image, any other view its background. */
    public void load(String url, View view, int placeholder) {
        // Recorded first, even for an empty URL, so a download still pending for an earlier URL is
        // not shown.
        TARGETS.put(view, url);
        if (placeholder != 0) {
            show(view, view.getContext().getDrawable(placeholder));
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            loadResource(ViewUtils.getDrawableId(view.getContext(), url), view);
            return;
        }
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            show(view, new BitmapDrawable(view.getResources(), cached));
            return;
        }
        POOL.execute(() -> {
            Bitmap bitmap = fetch(url);
            if (bitmap != null) {
                // Written from the worker thread; LruCache is synchronized.
                CACHE.put(url, bitmap);
                // A recycled view may have been given another URL meanwhile.
                MAIN.post(() -> {
                    if (url.equals(TARGETS.get(view))) {
                        show(view, new BitmapDrawable(view.getResources(), bitmap));
                    }
                });
            }
        });
    }

    public void loadResource(int resId, View view) {
        // Forgets the view's pending URL, so an earlier download won't overwrite the resource.
        TARGETS.remove(view);
        if (resId != 0) {
            show(view, view.getContext().getDrawable(resId));
        }
    }

    private static Bitmap fetch(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // 10 s to connect and 15 s to read; any failure, or a body that won't decode, yields
            // null and the placeholder stays.
            c.setConnectTimeout(10000);
            c.setReadTimeout(15000);
            try (InputStream in = c.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                c.disconnect();
            }
        } catch (Exception e) {
            Timber.e(e);
            return null;
        }
    }

    private static void show(View view, android.graphics.drawable.Drawable d) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(d);
        } else {
            view.setBackground(d);
        }
    }
}
