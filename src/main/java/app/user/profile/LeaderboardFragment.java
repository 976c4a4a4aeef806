package app.user.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.account.AccountManager;
import app.analytics.Analytics;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.config.model.DrawableFactory;
import app.config.model.Endpoint;
import app.config.model.Section;
import app.config.model.Theme;
import app.config.navigation.Navigator;
import app.core.Defaults;
import app.network.ApiClient;
import app.network.PlaylistApi;
import app.network.request.ApiRequest;
import app.network.request.ParsingCallback;
import app.network.response.SectionResponse;
import app.util.DisplaySettings;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java.util.Objects;

/**
 * Leaderboard section with a profile header that is shown only to logged-in users.
 */
public class LeaderboardFragment extends ProfileHeaderFragment {
    public static final int ZERO = (int) 0;

    public LeaderboardFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull((Analytics) App.instance.services.analytics());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_leaderboard, viewGroup, false);
    }

    @Override
    public void onClick(View view) {
        // Tapping the header opens the current user's profile. The id is empty when no user is
        // held.
        if (view.getId() == R.id.headerBackgroundView && r0() != null) {
            MediaItem userProfile = (UserProfile) AccountManager.user.getValue();
            Navigator.openLink("user", userProfile != null ? userProfile.getResolvedId() : "");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Section section = this.section;
        if (section != null) {
            this.title = section.getTitle();
        }
        collapseToolBar();
        Object themeValue = optionalTheme.a;
        if (themeValue != null) {
            Theme theme = (Theme) themeValue;
            if (r0() != null) {
                String background = theme.getBackgroundUrl(r0());
                if (background != null) {
                    ViewUtils.applyBackground(r0(), view, background);
                }
            }
            RoundRectLayout imageLayout = (RoundRectLayout) view.findViewById(R.id.imageLayout);
            // A corner radius of half the image size makes the image layout a circle.
            imageLayout.setCornerRadius(getResources().getDimension(R.dimen.user_profile_image_size) * 0.5f);
            imageLayout.setStroke(-1, theme.getBorderColor());
        }
        View appBar = view.findViewById(R.id.main_appbar);
        // The app bar is VISIBLE (0) for logged-in users and GONE (8) otherwise.
        if (AccountManager.isLoggedIn()) {
            appBar.setVisibility(0);
            int dimension = (int) getResources().getDimension(R.dimen.user_profile_small_image_size);
            DisplaySettings.TextStyle textStyle = this.titleStyle;
            Objects.requireNonNull(textStyle);
            Integer number = Defaults.number;
            dimension = ViewUtils.dpToPx(textStyle.textSize) + dimension;
            // Header cap = small image size + title text size in px + 3 × sidebarState, e.g. 48 +
            // 20 + 3 × 16 = 116 px.
            int maxHeight = sidebarState * 3 + dimension;
            this.headerView.setMaxHeight(maxHeight);
            ViewUtils.applyTextStyle(this.titleView, this.titleStyle);
            ViewHelper.setPadding(this.titleView, 0, sidebarState / 2, 0, 0);
            // -1 is opaque white.
            this.titleView.setTextColor(-1);
            View gradientView = view.findViewById(R.id.profileBackgroundGradient);
            if (gradientView != null) {
                // The first five gradient stops are transparent and the last ends in opaque black
                // (-16777216).
                gradientView.setBackground(DrawableFactory.createGradient(new int[]{0, 0, 0, 0, 0, 285212672, -2013265920, -16777216}, false));
            }
            AccountManager.user.observe(L0(), new UserObserver(this));
        } else {
            appBar.setVisibility(8);
        }
        // Without a section, get_section is requested with section_id "leaderboard" and parsed as
        // a SectionResponse. The return keeps reloadGroup from running before that response
        // arrives.
        if (this.section == null) {
            showProgress();
            ApiClient apiClient = App.instance.services.api;
            LeaderboardResponseHandler responseHandler = new LeaderboardResponseHandler(this);
            PlaylistApi playlistApi = (PlaylistApi) apiClient;
            Endpoint endpoint = playlistApi.endpoints.find("get_section");
            ApiRequest request = playlistApi.executor.create(endpoint);
            request.params.put("section_id", "leaderboard");
            ParsingCallback callback = new ParsingCallback<>(SectionResponse.class, responseHandler);
            playlistApi.prepare("get_section", request);
            playlistApi.executor.execute(request, callback);
            return;
        }
        reloadGroup();
    }
}
