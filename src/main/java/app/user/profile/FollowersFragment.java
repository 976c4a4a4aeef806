/*
 * Hosts a followers/following screen as a section fragment whose body is a ColumnPagerFragment.
 * onCreate reads the display type and user from the arguments and, if a followers_info config
 * entry exists, passes it to a FollowersInfoConsumer. onViewCreated then applies the theme
 * background, takes the title from the section and installs the pager in the columns_content
 * container, opening on the page that matches the display type.
 */
package app.user.profile;

import java8.util.Optional;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.kidzbop.plus.R;

import app.catalog.UserProfile;
import app.columns.ColumnPagerFragment;
import app.config.ConfigStore;
import app.data.model.Theme;
import app.section.SectionFragment;
import app.util.ViewUtils;

public class FollowersFragment extends SectionFragment {
    /**
     * Stays FOLLOWERS only when there is no arguments bundle; with a bundle it is replaced by the
     * key_display_type value, which may be null.
     */
    public DisplayType displayType = DisplayType.FOLLOWERS;
    public UserProfile userInfo;

    public enum DisplayType {
        FOLLOWERS,
        FOLLOWING
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.displayType = (DisplayType) this.getArguments().getSerializable("key_display_type");
            this.userInfo = (UserProfile) this.getArguments().getSerializable("key_user_info");
        }
        Optional followersInfo = ConfigStore.find("followers_info");
        FollowersInfoConsumer consumer = new FollowersInfoConsumer(this);
        // The consumer runs only when the config entry is present; with no entry nothing happens.
        Object value = followersInfo.orElse(null);
        if (value != null) {
            consumer.accept(value);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_column_section, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Object themeValue = themeConfig.orElse(null);
        if (themeValue != null) {
            Theme theme = (Theme) themeValue;
            if (getContext() != null) {
                String background = theme.getBackgroundUrl(getContext());
                if (background != null) {
                    ViewUtils.applyBackground(getContext(), view, background);
                }
            }
        }
        this.title = this.section.getTitle();
        collapseToolBar();
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // FOLLOWING opens the second pager page (index 1); FOLLOWERS or a null display type opens
        // the first (index 0).
        int pagerIndex = this.displayType == DisplayType.FOLLOWING ? 1 : 0;
        Fragment pagerFragment = new ColumnPagerFragment();
        Bundle args = new Bundle();
        args.putSerializable("param_pager_section", section);
        args.putInt("param_default_pager_index", pagerIndex);
        pagerFragment.setArguments(args);
        // replace removes any fragment already in columns_content before adding the new pager, so
        // the container holds one pager.
        transaction.replace(R.id.columns_content, pagerFragment, null);
        transaction.commit();
    }
}
