/*
 * Builds a section's column screen in code: a horizontally scrollable tab bar above a ViewPager
 * that fills the rest of the height. The section comes from the "param_pager_section" argument.
 * Each of its groups becomes one tab, labelled with the first value of the pair that
 * ColumnPairMapper returns, and one page, built by ColumnFragmentMapper. Tapping a tab moves the
 * pager. Each page change restyles every tab so that only the selected one is bold and in the
 * theme's border colour.
 */
package app.columns;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.config.ConfigStore;
import app.config.data.Row;
import app.data.model.Section;
import app.data.model.Theme;
import app.util.ViewHelper;
import app.util.ViewUtils;

import com.kidzbop.plus.R;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** A section's columns ("param_pager_section" groups) as tabs over a pager of their lists, opened on "param_default_pager_index". */
public class ColumnPagerFragment extends Fragment implements ViewPager.OnPageChangeListener {
    public ViewPager viewPager;
    /** The column this pager stands for, when it is nested in one: ColumnUpdater gives its settings to the columns. */
    public Row pagerColumn;
    private final List<TextView> tabs = new ArrayList<>();
    /**
     * Read once for each fragment: the theme's border colour, or black when the settings have no
     * theme or the theme has no border colour.
     */
    private final int accent = ConfigStore.theme().map(Theme::getBorderColor).orElse(Color.BLACK);

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context), bar = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView scroll = new HorizontalScrollView(context);
        scroll.addView(bar);
        root.addView(scroll);
        viewPager = new ViewPager(context, null);
        viewPager.setId(R.id.columns_pager);
        // A height of 0 with a weight of 1 makes the pager take all the height left below the tab
        // bar.
        root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        // The caller must pass a Section under "param_pager_section"; if it is missing, getGroups
        // is called on null and throws.
        List<Row> columns = ((Section) getArguments().getSerializable("param_pager_section")).getGroups();
        // Clears tabs left from a previous view, so the index of each new tab starts again at 0
        // and onPageSelected styles only the tabs of this view.
        tabs.clear();
        for (Row column : columns) {
            Pair<String, String> pair = (Pair<String, String>) ColumnPairMapper.instance.apply(column);
            TextView tab = new TextView(context);
            tab.setText(pair.first);
            // The tag keeps the second value of the pair with its tab.
            tab.setTag(pair.second);
            ViewHelper.setPadding(tab, ViewUtils.dpToPx(12));
            // Captured before the tab is added, so clicking the third tab opens page 2, the
            // position of its own column.
            int index = tabs.size();
            tab.setOnClickListener(v -> viewPager.setCurrentItem(index));
            bar.addView(tab);
            tabs.add(tab);
        }
        // With one column or none there is nothing to switch between, so the tab bar is hidden.
        scroll.setVisibility(columns.size() > 1 ? View.VISIBLE : View.GONE);
        viewPager.setOnPageChangeListener(this);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return columns.size();
            }

            @Override
            public Fragment getItem(int position) {
                // Each call makes a new page for the column at this position; the mapper gets its
                // column from its constructor and is applied to null.
                return (Fragment) new ColumnFragmentMapper(columns.get(position)).apply(null);
            }
        });
        // Opens on the argument's index, without animation; getInt gives 0 when the argument is
        // absent.
        viewPager.setCurrentItem(getArguments().getInt("param_default_pager_index"), false);
        // Styles the tabs for the opening page directly, so the selected tab is marked even if the
        // pager reports no page change.
        onPageSelected(viewPager.getCurrentItem());
        return root;
    }

    /** The pages are made again with the view: the old ones go with it. */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        android.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        getChildFragmentManager().getFragments().forEach(transaction::remove);
        transaction.commitNowAllowingStateLoss();
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabs.size(); i++) {
            // Unselected tabs get the fixed colour and the selected one gets the accent; a
            // position beyond the tab count leaves every tab unselected.
            tabs.get(i).setTextColor(i == position ? accent : 0xFF757575);
            tabs.get(i).setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Scroll progress is not used, because the tab styling depends only on the selected page.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
