package app.playback;

import androidx.fragment.app.Fragment;

import java8.util.function.Function;

/**
 * Maps a Fragment to its view. Any other input throws ClassCastException.
 */
public final class FragmentViewMapper implements Function {
    public static final FragmentViewMapper INSTANCE = new FragmentViewMapper();

    @Override
    public final Object apply(Object fragment) {
        return ((Fragment) fragment).getView();
    }
}
