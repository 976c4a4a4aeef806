package app.playback.cue;

import androidx.fragment.app.Fragment;

import i.a.i0.n_2;

public final class PlaybackFragmentPredicate implements n_2<Fragment> {
    public static final PlaybackFragmentPredicate INSTANCE = new PlaybackFragmentPredicate();

    @Override
    public boolean test(Fragment fragment) {
        return fragment instanceof BasePlaybackFragment;
    }
}
