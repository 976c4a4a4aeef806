package app.playback.cue;

import app.core.playback.player.Playback;

import i.a.i0.d_2;

/**
 * Stops a Playback. Any other argument type fails the cast.
 */
public final class CueStopper implements d_2 {
    public static final CueStopper INSTANCE = new CueStopper();

    @Override
    public final void accept(Object o) {
        ((Playback)o).stop();
    }
}
