/*
 * Shows the column group for a hashtag section. The hashtag id comes from a serialized HashTag
 * argument or, lacking one, a plain HashTagId string. Once the view exists, the section is fetched
 * from the API as type hashtag when none is held yet, with PostResponseHandler storing it and
 * reloading the group; otherwise the held section is reloaded directly.
 */
package app.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.catalog.feed.HashTag;
import app.columns.ColumnGroupFragment;
import app.api.ApiServiceImpl;
import app.data.model.Theme;
import app.util.ViewUtils;

public class HashTagFragment extends ColumnGroupFragment {
    public static final int ZERO = 0;
    public HashTag hashTag;
    public String hashTagId;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (this.getArguments() != null) {
            this.hashTag = (HashTag) this.getArguments().getSerializable("key_hash_tag");
            // A HashTag object takes precedence; the HashTagId string is read only when it is
            // absent, and both stay null without arguments.
            if (this.hashTag != null) {
                this.hashTagId = this.hashTag.getId();
            } else {
                this.hashTagId = this.getArguments().getString("HashTagId");
            }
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
        collapseToolBar();
        // The loading state shown here is cleared by PostResponseHandler, whose hideLoading runs
        // whatever the response holds.
        if (this.section == null) {
            showLoading();
            ApiServiceImpl apiClient = App.instance.services.api;
            apiClient.getSection(this.hashTagId, "hashtag", new PostResponseHandler(this));
        } else {
            reloadGroup();
        }
    }
}
