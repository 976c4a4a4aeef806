/*
 * Yields true for any Integer mode other than ContainerState.excludedMode; a non-Integer input
 * throws ClassCastException.
 */
package app.playback;

import app.playback.container.ContainerState;

import java8.util.function.Function;

public final class ModeFilter implements Function {
    public static final ModeFilter INSTANCE = new ModeFilter();

    @Override
    public final Object apply(Object obj) {
        return ((Integer) obj).intValue() != ContainerState.excludedMode;
    }
}
