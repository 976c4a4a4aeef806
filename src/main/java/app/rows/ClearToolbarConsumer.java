/*
 * A stateless consumer that asks a toolbar host to clear its toolbar; a single shared instance is
 * offered for reuse.
 */
package app.rows;

import app.section.ToolbarHost;

import java8.util.function.Consumer;

public final class ClearToolbarConsumer implements Consumer<ToolbarHost> {
    public static final ClearToolbarConsumer INSTANCE = new ClearToolbarConsumer();

    @Override
    public void accept(ToolbarHost host) {
        host.clearToolbar();
    }
}
