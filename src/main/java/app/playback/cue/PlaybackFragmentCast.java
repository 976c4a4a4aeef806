package app.playback.cue;

import androidx.fragment.app.Fragment;

import i.a.i0.g_2;

public final class PlaybackFragmentCast implements g_2<Fragment, BasePlaybackFragment> {
    public static final PlaybackFragmentCast INSTANCE = new PlaybackFragmentCast();

    @Override
    public BasePlaybackFragment apply(Fragment fragment) {
        return (BasePlaybackFragment) fragment;
    }
}
