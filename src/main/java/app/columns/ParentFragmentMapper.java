package app.columns;

import androidx.fragment.app.Fragment;

public final class ParentFragmentMapper implements i.a.i0.g_2 {
    public static final ParentFragmentMapper instance = new ParentFragmentMapper();

    @Override
    public final Object apply(Object components) {
        // Input must be a Fragment; its H field is returned as is.
        return ((Fragment) components).H;
    }
}
