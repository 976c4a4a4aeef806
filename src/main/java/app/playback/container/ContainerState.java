package app.playback.container;

/** Which player layout a container leaves empty. */
public final class ContainerState {
    /** The mini player (layout mode 1) shows no overlays. */
    public static int excludedMode = 1;
}
