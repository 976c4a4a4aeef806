package app.playback;

import app.playback.container.ContainerState;

import i.a.i0.g_2;

/**
 * Passes every Integer mode except ContainerState.excludedMode. A null input throws on unboxing.
 */
public final class ModeFilter implements g_2 {
    public static final ModeFilter INSTANCE = new ModeFilter();

    @Override
    public final Object apply(Object obj) {
        return ((Integer) obj).intValue() != ContainerState.excludedMode;
    }
}
