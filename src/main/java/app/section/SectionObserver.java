package app.section;

import androidx.lifecycle.Observer;

import app.data.model.Section;

public final class SectionObserver implements Observer<Section> {
    public final TVSectionFragment owner;

    public SectionObserver(TVSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(Section section) {
        owner.updateRows();
        // Once the rows are in (their transactions run first), the selected row takes the focus.
        if (owner.getView() != null) owner.getView().post(() -> owner.rowsLayout.updateFocus());
    }
}
