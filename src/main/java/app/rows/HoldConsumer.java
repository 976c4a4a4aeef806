package app.rows;

import app.section.ToolbarHost;

import java8.util.function.Consumer;

public final class HoldConsumer implements Consumer<ToolbarHost> {
    public static final HoldConsumer INSTANCE = new HoldConsumer();

    @Override
    public void accept(ToolbarHost host) {
        host.clearToolbar();
    }
}
