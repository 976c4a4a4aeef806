package app.rows;

import app.section.ToolbarHost;

import i.a.i0.d_2;

public final class ReleaseConsumer implements d_2<ToolbarHost> {
    public static final ReleaseConsumer INSTANCE = new ReleaseConsumer();

    /**
     * Tells the host that its left toolbar is shown.
     */
    @Override public void accept(final ToolbarHost t) {
        t.onLeftToolbarShown();
    }
}
