package app.playback.cue;

import androidx.fragment.app.Fragment;

import java8.util.function.Function;

public final class PlaybackFragmentCast implements Function<Fragment, BasePlaybackFragment> {
    public static final PlaybackFragmentCast INSTANCE = new PlaybackFragmentCast();

    @Override
    public BasePlaybackFragment apply(Fragment fragment) {
        return (BasePlaybackFragment) fragment;
    }
}
