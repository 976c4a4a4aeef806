package app.ui.search;

import app.core.events.ItemSelectedEvent;
import app.catalog.MediaItem;

import java8.util.function.Consumer;

/*
    Consumer for posting the selected item on the event bus
 */
public final class PostEventConsumer implements Consumer {
    public static final PostEventConsumer INSTANCE = new PostEventConsumer();

    @Override
    public void accept(Object o) {
        MediaItem item = (MediaItem) o;
        // The argument must be a MediaItem; it is posted wrapped in an ItemSelectedEvent.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ItemSelectedEvent(item));
    }
}
