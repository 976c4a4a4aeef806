package app.rows;

import app.section.ToolbarHost;

import java8.util.function.Consumer;

public final class ReleaseConsumer implements Consumer<ToolbarHost> {
    public static final ReleaseConsumer INSTANCE = new ReleaseConsumer();

    /**
     * Tells the host that its left toolbar is shown.
     */
    @Override public void accept(final ToolbarHost t) {
        t.onLeftToolbarShown();
    }
}
