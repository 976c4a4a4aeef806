package app.ui;

/** The height in px of the header (a video) above a section's rows; 0 when none. */
public class HeaderViewModel extends e.q.a0 {
    public final e.q.s<Integer> headerState = new e.q.s<>();
}
