/*
 * Hosts one group of columns and puts a ColumnPagerFragment into the columns_content container.
 * onCreate reads start values from the theme and a group index from the arguments. showGroupPage
 * either puts a new pager opened at an index into the container or moves an existing pager to that
 * index. reloadGroup repeats this with the stored groupIndex.
 */
package app.columns;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.data.model.Theme;
import app.section.SectionFragment;

import com.kidzbop.plus.R;

public class ColumnGroupFragment extends SectionFragment {
    /**
     * Page that reloadGroup opens. Once showGroupPage runs while added, it resets this to 0, so a
     * later reloadGroup opens page 0.
     */
    public int groupIndex = 0;

    public int startPage;
    public int startSection;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Without a theme config both start values stay 0.
        startSection = themeConfig.map(Theme::getStartSection).orElse(0);
        startPage = themeConfig.map(Theme::getStartPage).orElse(0);

        if (getArguments() != null) {
            // A value in the arguments replaces the default of 0; a missing key also reads as 0.
            groupIndex = getArguments().getInt("group_index");
        }
    }

    public void reloadGroup() {
        showGroupPage(groupIndex, null, false);
    }

    public final void showGroupPage(int index, String tag, boolean forcePage) {
        // When isAdded() is false nothing happens, and groupIndex is kept for the next call.
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();

            Fragment fragment = (Fragment) fragmentManager.findFragmentById(R.id.columns_content);

            // A new pager is built when forcePage is set or when the container holds anything
            // else, including nothing on first show.
            if (forcePage || !(fragment instanceof ColumnPagerFragment)) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                fragment = new ColumnPagerFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("param_pager_section", section);
                // The new pager gets the section and the index to open on through its arguments,
                // not through a call.
                arguments.putInt("param_default_pager_index", index);
                fragment.setArguments(arguments);
                transaction.replace(R.id.columns_content, fragment, tag);
                transaction.commit();
            } else {
                // An existing pager only switches to the requested index
                ViewPager viewPager = ((ColumnPagerFragment) fragment).viewPager;
                // A null viewPager skips the switch, but groupIndex is still reset below.
                if (viewPager != null) {
                    viewPager.setCurrentItem(index);
                }
            }

            groupIndex = 0;
        }
    }
}
