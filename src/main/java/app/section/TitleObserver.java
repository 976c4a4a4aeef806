/*
 * Binds the owner's title and icons once, the first time the section changes while the header view
 * model already holds a value.
 */
package app.section;

import androidx.lifecycle.Observer;

import app.data.model.Section;
import app.util.ViewUtils;

public final class TitleObserver implements Observer<Section> {
	public final VideoSectionFragment owner;

	public TitleObserver(VideoSectionFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onChanged(Section section) {
		// Title stays null while the view model has no value, so later changes retry.
		if (owner.title == null) {
			owner.title = owner.headerViewModel.sectionData.getValue();
			if (owner.headerViewModel.sectionData.getValue() != null) {
				// Drawable ids are resolved from the passed section's title and icon names, then
				// the toolbar collapses and the title is bound.
				owner.titleIconRes = ViewUtils.getDrawableId(owner.getContext(), section.getTitle());
				owner.iconRes = ViewUtils.getDrawableId(owner.getContext(), section.getIcon());
				owner.collapseToolBar();
				owner.bindTitle();
			}
		}
	}
}
