/*
 * Consumer that stops the Playback it is given; any other argument type fails the cast with
 * ClassCastException.
 */
package app.playback.cue;

import app.core.playback.player.Playback;

import java8.util.function.Consumer;

public final class CueStopper implements Consumer {
    public static final CueStopper INSTANCE = new CueStopper();

    @Override
    public final void accept(Object o) {
        ((Playback)o).stop();
    }
}
