/*
 * Stateless singleton Consumer that forwards each ToolbarHost it receives to that host's
 * onLeftToolbarShown callback.
 */
package app.rows;

import app.section.ToolbarHost;

import java8.util.function.Consumer;

public final class LeftToolbarShownConsumer implements Consumer<ToolbarHost> {
    public static final LeftToolbarShownConsumer INSTANCE = new LeftToolbarShownConsumer();

    @Override public void accept(final ToolbarHost t) {
        t.onLeftToolbarShown();
    }
}
