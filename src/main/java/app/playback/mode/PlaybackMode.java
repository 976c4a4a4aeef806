package app.playback.mode;

/** What the player shows. The order counts (the mini player's title goes by ordinal): 2-5 are ad breaks. */
public enum PlaybackMode {
    LOADING, CUE, PREROLL, MIDROLL, POSTROLL, AD, VIDEO, UP_NEXT
}
