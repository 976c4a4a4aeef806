package app.playback;

import androidx.fragment.app.Fragment;

import i.a.i0.g_2;

/**
 * Maps a Fragment to its R field. Any other input throws ClassCastException.
 */
public final class FragmentViewMapper implements g_2 {
    public static final FragmentViewMapper INSTANCE = new FragmentViewMapper();

    @Override
    public final Object apply(Object fragment) {
        return ((Fragment) fragment).getView();
    }
}
