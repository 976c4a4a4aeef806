package app.section;

import androidx.lifecycle.Observer;

import app.data.model.Section;

/** Gives a section screen opened without its section (a table row's own page) the view model's section, then builds it. */
public final class RowsObserver implements Observer<Section> {
    public final VideoSectionFragment owner;

    public RowsObserver(VideoSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Section section) {
        if (owner.section == null && section != null) {
            owner.section = section;
            owner.title = section.getTitle();
            owner.collapseToolBar();
        }
        owner.updateRows();
    }
}
