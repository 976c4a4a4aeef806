package app.section;

import java8.util.function.Consumer;

/**
 * This is one shared stateless instance. Each accepted object must be a ToolbarHost, or the cast
 * throws.
 */
public final class RefreshConsumer implements Consumer {

    public static final RefreshConsumer INSTANCE = new RefreshConsumer();

    @Override
    public final void accept(Object toolBarHost) {
        ((ToolbarHost) toolBarHost).onConnecting();
    }
}
