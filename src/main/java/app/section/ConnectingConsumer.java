/*
 * A single shared, stateless consumer that tells a toolbar host it is connecting; any argument
 * that is not a ToolbarHost makes the cast throw.
 */
package app.section;

import java8.util.function.Consumer;

public final class ConnectingConsumer implements Consumer {

    public static final ConnectingConsumer INSTANCE = new ConnectingConsumer();

    @Override
    public final void accept(Object toolBarHost) {
        ((ToolbarHost) toolBarHost).onConnecting();
    }
}
