package app.columns;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

/** Bridge until the columns branch lands (its ColumnPagerFragment replaces this): the pager of a column group. */
public class ColumnPagerFragment extends Fragment {
    public ViewPager viewPager;
}
