package app.user.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.columns.ColumnGroupFragment;
import app.core.settings.DisplaySettings;
import app.data.model.Theme;
import app.util.ViewUtils;

/** A profile header screen (a user's profile, the leaderboard): banner, avatar, title and counts over the columns of its section. */
public abstract class ProfileFragment extends ColumnGroupFragment implements View.OnClickListener {
    public ImageView headerBackgroundView, avatarView, headerView;
    /** A loading indicator of the header, where the layout has one. */
    public View loadingView;
    public TextView titleView;
    public final DisplaySettings.TextStyle titleStyle = styleSettings.getTitleStyle(), fontStyle = styleSettings.getTextStyle(),
            labelStyle = styleSettings.getInfoStyle(), detailsStyle = styleSettings.getTextStyle();
    public final int backgroundColor = themeConfig.map(Theme::getBackgroundColor).orElse(Color.WHITE);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        headerView = headerBackgroundView = view.findViewById(R.id.headerBackgroundView);
        avatarView = view.findViewById(R.id.avatarView);
        titleView = view.findViewById(R.id.titleView);
        headerBackgroundView.setOnClickListener(this);
    }

    /** Shows the title in the toolbar. */
    public void updateTitle() {
        TextView toolbarTitle = getView() == null ? null : getView().findViewById(R.id.tvToolBarTitle);
        if (toolbarTitle != null) toolbarTitle.setText(title);
    }

    /** Shows the section's columns. */
    public void updateContent() {
        reloadGroup();
    }

    public void loadAvatar(String url) {
        App.instance.services.getImageLoader().load(url, avatarView, R.drawable.profile_placeholder);
    }

    public void loadBackground(String url) {
        App.instance.services.getImageLoader().load(url, headerBackgroundView);
    }

    /** A tappable count label. */
    public TextView setUpLabel(View root, int id) {
        TextView label = root.findViewById(id);
        ViewUtils.applyTextStyle(label, labelStyle);
        label.setOnClickListener(this);
        return label;
    }

    /** A tappable count, in the title style. */
    public TextView setUpValue(View root, int id) {
        TextView value = setUpLabel(root, id);
        ViewUtils.applyTextStyle(value, titleStyle);
        return value;
    }
}
