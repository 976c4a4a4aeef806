package app.section;

import app.core.content.HelpItem;
import app.catalog.MediaItem;

import i.a.i0.g_2;

public final class HelpFunction implements g_2<MediaItem, Object> {

	public static final HelpFunction INSTANCE = new HelpFunction();

	@Override
	public Object apply(MediaItem item) {
		// Throws ClassCastException for items that are not HelpItem.
		return ((HelpItem) item).getHelp();
	}
}
