package app.core.ui;

import app.data.model.Section;

/** The section the TV screen shows. */
public class TvViewModel extends e.q.a0 {
    public final e.q.s<Section> sectionData = new e.q.s<>();
}
