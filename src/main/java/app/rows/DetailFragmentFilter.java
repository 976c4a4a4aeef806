/*
 * Stateless singleton predicate that accepts a fragment only when it is a RowDetailFragment or an
 * EpisodeSearchFragment; null fails both instanceof checks and is rejected.
 */
package app.rows;

import androidx.fragment.app.Fragment;

import app.ui.search.EpisodeSearchFragment;

import java8.util.function.Predicate;

public final class DetailFragmentFilter implements Predicate<Fragment> {
    public static final DetailFragmentFilter INSTANCE = new DetailFragmentFilter();

    @Override public boolean test(Fragment obj) {
        return obj instanceof RowDetailFragment
          || obj instanceof EpisodeSearchFragment;
    }
}
