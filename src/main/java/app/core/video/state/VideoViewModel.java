package app.core.video.state;

/** The height in px of the video playing above the rows; 0 when none. */
public class VideoViewModel extends e.q.a0 {
    public final e.q.s<Integer> videoHeight = new e.q.s<>();
}
