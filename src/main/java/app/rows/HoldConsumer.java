package app.rows;

import app.section.ToolbarHost;

import i.a.i0.d_2;

public final class HoldConsumer implements d_2<ToolbarHost> {
    public static final HoldConsumer INSTANCE = new HoldConsumer();

    @Override
    public void accept(ToolbarHost host) {
        host.clearToolbar();
    }
}
