package app.viewmodel;

import app.data.model.Section;

/** The section whose rows the screen shows. */
public class SectionViewModel extends e.q.a0 {
    public final e.q.s<Section> rowsState = new e.q.s<>();
}
