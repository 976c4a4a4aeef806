/*
 * Shows the leaderboard section with a collapsing profile header for the signed-in user.
 * onViewCreated themes the background and profile image, sizes and styles the header only when a
 * user is logged in and observes the current user for it, then either reloads the held section or
 * requests the leaderboard section and hands the result to PostResponseHandler. Tapping the header
 * background opens the current user's profile link.
 */
package app.user.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codes.app.App;
import com.codes.ui.view.custom.RoundRectLayout;
import com.kidzbop.plus.R;

import app.account.UserManager;
import app.analytics.Analytics;
import app.catalog.MediaItem;
import app.catalog.UserProfile;
import app.config.model.DrawableFactory;
import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.api.response.SectionResponse;
import app.core.common.config.EndpointConfig;
import app.core.settings.DisplaySettings;
import app.data.model.Section;
import app.data.model.Theme;
import app.screen.navigation.Navigator;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java.util.Objects;

public class LeaderboardFragment extends ProfileFragment {
    public static final int ZERO = 0;

    public LeaderboardFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Objects.requireNonNull(App.instance.services.analytics());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_leaderboard, viewGroup, false);
    }

    @Override
    public void onClick(View view) {
        // Only the header background view reacts, and only while the fragment has a context.
        if (view.getId() == R.id.headerBackgroundView && getContext() != null) {
            MediaItem userProfile = UserManager.currentUser.getValue();
            // With no current user the link is opened with an empty id rather than failing.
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
        Object themeValue = themeConfig.orElse(null);
        if (themeValue != null) {
            Theme theme = (Theme) themeValue;
            if (getContext() != null) {
                String background = theme.getBackgroundUrl(getContext());
                if (background != null) {
                    ViewUtils.applyBackground(getContext(), view, background);
                }
            }
            // The image corners and border are set only when a theme is present; without one the
            // layout keeps its defaults.
            RoundRectLayout imageLayout = (RoundRectLayout) view.findViewById(R.id.imageLayout);
            // The radius is half the profile image dimension, e.g. a 96px dimension gives a 48px
            // radius; the border uses the theme's border color at width 2.
            imageLayout.setCornerRadius(getResources().getDimension(R.dimen.user_profile_image_size) * 0.5f);
            imageLayout.setBorder(theme.getBorderColor(), 2);
        }
        View appBar = view.findViewById(R.id.main_appbar);
        if (UserManager.isLoggedIn()) {
            appBar.setVisibility(View.VISIBLE);
            int dimension = (int) getResources().getDimension(R.dimen.user_profile_small_image_size);
            DisplaySettings.TextStyle textStyle = this.titleStyle;
            Objects.requireNonNull(textStyle);
            dimension = ViewUtils.dpToPx(textStyle.size) + dimension;
            // Header height is three sidebarState units plus the small image size plus the title
            // text size in pixels, e.g. 16*3 + 60 + 40 = 148 when the title size converts to 40px.
            int maxHeight = sidebarState * 3 + dimension;
            this.headerView.setMaxHeight(maxHeight);
            ViewUtils.applyTextStyle(this.titleView, this.titleStyle);
            // Top padding is half of sidebarState; integer division drops the remainder, so 15
            // gives 7.
            ViewHelper.setPadding(this.titleView, 0, sidebarState / 2, 0, 0);
            this.titleView.setTextColor(Color.WHITE);
            View gradientView = view.findViewById(R.id.profileBackgroundGradient);
            if (gradientView != null) {
                gradientView.setBackground(DrawableFactory.createGradient(new int[]{0, 0, 0, 0, 0, 285212672, -2013265920, -16777216}, false));
            }
            // Observing through the view lifecycle owner ties updates to this view, so the
            // observer is removed when the view is destroyed.
            UserManager.currentUser.observe(getViewLifecycleOwner(), new UserObserver(this));
        } else {
            // Logged-out users get no header at all, and no user observer is registered.
            appBar.setVisibility(View.GONE);
        }
        // Without a section the request is built by hand: look up the get_section endpoint, set
        // section_id to leaderboard, wrap PostResponseHandler in a ResponseHandler that parses a
        // SectionResponse, and prepare the request before executing it.
        if (this.section == null) {
            showLoading();
            ApiServiceImpl apiClient = App.instance.services.api;
            PostResponseHandler responseHandler = new PostResponseHandler(this);
            ApiServiceImpl playlistApi = apiClient;
            EndpointConfig endpoint = playlistApi.endpoints.get("get_section");
            ApiRequest request = playlistApi.requests.create(endpoint);
            request.params.put("section_id", "leaderboard");
            ResponseHandler callback = new ResponseHandler<>(SectionResponse.class, responseHandler);
            playlistApi.prepare("get_section", request);
            playlistApi.requests.execute(request, callback);
            // Returning here keeps reloadGroup from running with no section; the response handler
            // calls it once data arrives.
            return;
        }
        reloadGroup();
    }
}
