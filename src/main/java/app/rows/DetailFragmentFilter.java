package app.rows;

import androidx.fragment.app.Fragment;

import app.ui.search.EpisodeSearchFragment;

import i.a.i0.n_2;

public final class DetailFragmentFilter implements n_2<Fragment> {
    public static final DetailFragmentFilter INSTANCE = new DetailFragmentFilter();

    /**
     * Matches RowDetailFragment and EpisodeSearchFragment pages.
     */
    @Override public boolean test(Fragment obj) {
        return obj instanceof RowDetailFragment
          || obj instanceof EpisodeSearchFragment;
    }
}
