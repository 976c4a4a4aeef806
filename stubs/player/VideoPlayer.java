/* Stand-in for the video decoder and its surface: plays a stream URL on the clock, reports prepared, playing, paused, position and end; the surface shows nothing. */
package player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

public class VideoPlayer {
    public interface Listener {
        void onPrepared();

        void onStateChanged(boolean playing);

        void onPosition(long millis);

        void onEnd();
    }

    private static final long TICK = 250;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::tick;
    private final Listener listener;
    /** Where the picture would be drawn. */
    public final View surface;
    private String url;
    private long duration, position, since;
    private boolean prepared, playing;

    public VideoPlayer(Context context, Listener listener) {
        this.listener = listener;
        surface = new View(context);
        surface.setBackgroundColor(0xFF000000);
    }

    /** Opens the stream; "prepared" follows on the main thread. */
    public void prepare(String url, long durationMillis) {
        this.url = url;
        duration = durationMillis;
        handler.post(() -> {
            prepared = true;
            listener.onPrepared();
        });
    }

    public String getUrl() {
        return url;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getPosition() {
        return playing ? Math.min(duration, position + SystemClock.uptimeMillis() - since) : position;
    }

    public void play() {
        if (!prepared || playing) return;
        since = SystemClock.uptimeMillis();
        playing = true;
        listener.onStateChanged(true);
        handler.postDelayed(tick, TICK);
    }

    public void pause() {
        if (!playing) return;
        position = getPosition();
        playing = false;
        handler.removeCallbacks(tick);
        listener.onStateChanged(false);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playing = prepared = false;
    }

    private void tick() {
        long now = getPosition();
        listener.onPosition(now);
        if (now >= duration) {
            pause();
            listener.onEnd();
        } else if (playing) {
            handler.postDelayed(tick, TICK);
        }
    }
}
