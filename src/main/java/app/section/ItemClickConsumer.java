/*
 * Forwards a clicked view, together with the media item bound at construction, to the owner's
 * click handling.
 */
package app.section;

import android.view.View;

import app.catalog.MediaItem;

import java8.util.function.Consumer;

public final class ItemClickConsumer implements Consumer<View> {
	public final BaseSectionFragment owner;
	public final MediaItem item;

	public ItemClickConsumer(BaseSectionFragment owner, MediaItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public void accept(View view) {
		owner.handleClick(view, item);
	}
}
