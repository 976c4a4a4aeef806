/*
 * A stateless predicate testing whether a fragment is a CuePlaybackFragment.
 */
package app.playback.cue;

import androidx.fragment.app.Fragment;

import java8.util.function.Predicate;

public final class PlaybackFragmentPredicate implements Predicate<Fragment> {
    public static final PlaybackFragmentPredicate INSTANCE = new PlaybackFragmentPredicate();

    @Override
    public boolean test(Fragment fragment) {
        // A null fragment fails the test, because instanceof is false for null.
        return fragment instanceof CuePlaybackFragment;
    }
}
