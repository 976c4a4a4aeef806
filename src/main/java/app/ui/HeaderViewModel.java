package app.ui;

/** The height in px of the header (a video) above a section's rows, 0 when none, and the header's title. */
public class HeaderViewModel extends e.q.a0 {
    public final e.q.s<Integer> headerState = new e.q.s<>();
    public final e.q.s<String> sectionData = new e.q.s<>();
}
