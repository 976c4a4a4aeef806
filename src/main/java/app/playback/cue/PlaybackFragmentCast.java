/*
 * A stateless function that casts a Fragment to CuePlaybackFragment.
 */
package app.playback.cue;

import androidx.fragment.app.Fragment;

import java8.util.function.Function;

public final class PlaybackFragmentCast implements Function<Fragment, CuePlaybackFragment> {
    public static final PlaybackFragmentCast INSTANCE = new PlaybackFragmentCast();

    @Override
    public CuePlaybackFragment apply(Fragment fragment) {
        // This throws ClassCastException unless PlaybackFragmentPredicate has first checked the
        // type, as getSessionId does.
        return (CuePlaybackFragment) fragment;
    }
}
