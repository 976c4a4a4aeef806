package app.columns;

import java8.util.function.Function;

import androidx.fragment.app.Fragment;

public final class ParentFragmentMapper implements Function {
    public static final ParentFragmentMapper instance = new ParentFragmentMapper();

    @Override
    public final Object apply(Object fragment) {
        // Input must be a Fragment; its parent fragment is returned as is.
        return ((Fragment) fragment).getParentFragment();
    }
}
