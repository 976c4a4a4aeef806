package app.columns;

import androidx.lifecycle.Observer;

import app.data.model.Section;

/** Gives a column page the new settings of its column (the section's group at index) and reloads it. */
public final class ColumnDataObserver implements Observer<Section> {
    public final ColumnFragment fragment;
    public final int index;

    public ColumnDataObserver(ColumnFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onChanged(Section section) {
        if (section != null && index < section.getGroups().size()) {
            fragment.column = section.getGroups().get(index);
            fragment.reloadData();
        }
    }
}
