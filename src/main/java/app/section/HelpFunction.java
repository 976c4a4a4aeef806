/*
 * Maps a media item to its help content; any item not a HelpItem throws ClassCastException.
 */
package app.section;

import app.core.content.HelpItem;
import app.catalog.MediaItem;

import java8.util.function.Function;

public final class HelpFunction implements Function<MediaItem, Object> {

	public static final HelpFunction INSTANCE = new HelpFunction();

	@Override
	public Object apply(MediaItem item) {
		return ((HelpItem) item).getHelp();
	}
}
