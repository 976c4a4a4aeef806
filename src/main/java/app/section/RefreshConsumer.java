package app.section;

import i.a.i0.d_2;

/**
 * This is one shared stateless instance. Each accepted object must be a ToolbarHost, or the cast
 * throws.
 */
public final class RefreshConsumer implements d_2 {

    public static final RefreshConsumer INSTANCE = new RefreshConsumer();

    @Override
    public final void accept(Object toolBarHost) {
        ((ToolbarHost) toolBarHost).onConnecting();
    }
}
