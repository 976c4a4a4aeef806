/*
 * Detail screen for a single Video, packed as a serializable argument by newInstance and read back
 * in onCreate. setupActions uses user settings, device settings and the video's own flags to
 * decide which of the favourite, download, playlist and share controls stay visible, and wires
 * each visible one to its listener. setTitle appends either LIVE or the formatted duration to the
 * name. Both methods dereference item, which only onCreate assigns, so they depend on onCreate
 * having found the arguments.
 */
package app.rows;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.config.DeviceSettings;
import app.core.config.UserSettings;
import app.catalog.Video;
import app.ui.download.DownloadStateHelper;
import app.util.ViewHelper;
import app.util.ViewUtils;

import com.kidzbop.plus.R;

public class ItemDetailFragment extends BaseDetailFragment {
    public static final int DEFAULT_TYPE = 0;

    public DownloadStateHelper downloadHelper = new DownloadStateHelper();
    public String parentId = null;
    public Video item;

    /**
     * Stores the video under the key that onCreate reads back; param_parent_id is not set here, so
     * parentId stays null for fragments built this way.
     */
    public static ItemDetailFragment newInstance(Video video) {
        ItemDetailFragment fragment = new ItemDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param_object", video);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setupActions(View view) {
        CheckBox check = view.findViewById(R.id.checkFaveBtn);
        if (check != null) {
            // Missing user settings count as disabled, because the Optional falls back to FALSE,
            // and the checkbox is then hidden.
            if (!userSettings.map(UserSettings::isFavoritesEnabled).orElse(Boolean.FALSE)) {
                check.setVisibility(View.GONE);
            } else {
                // The checked state is set before the listener is attached, so restoring it does
                // not fire FavoriteToggleListener.
                check.setChecked(item.isFavorite());
                check.setOnCheckedChangeListener(new FavoriteToggleListener(this));

                ViewHelper.applyClickEffect(check);
            }
        }

        // Downloads need all four conditions: the user setting is on, the device is not
        // restricted, the video is not live and it is not of type linear. For example, a live
        // video hides the button even when downloads are enabled.
        boolean enableDownload = userSettings.map(UserSettings::isDownloadEnabled).orElse(Boolean.FALSE)
                && !deviceSettings.map(DeviceSettings::isRestricted).orElse(Boolean.FALSE)
                && !item.isLive()
                && !item.hasType("linear");

        CheckBox downloadButton = view.findViewById(R.id.toonDownloadBtn);

        if (enableDownload) {
            downloadHelper.bind(view.getContext(), item, downloadButton);
            ViewHelper.applyClickEffect(downloadButton);

        } else {
            downloadButton.setVisibility(View.GONE);
        }

        ImageView playListButton = view.findViewById(R.id.addToPlayListBtn);
        if (playListButton != null) {
            // Same four-part test as for downloads, with the playlist setting in place of the
            // download one.
            boolean playlistEnabled = userSettings.map(UserSettings::isPlaylistEnabled).orElse(Boolean.FALSE)
                    && !deviceSettings.map(DeviceSettings::isRestricted).orElse(Boolean.FALSE)
                    && !item.isLive()
                    && !item.hasType("linear");

            if (playlistEnabled) {
                // set default icon
                int iconId = item.isInPlaylist() ? R.drawable.button_unlist :
                        R.drawable.button_list;
                // The icon reflects current membership: button_unlist when the video is already in
                // a playlist, button_list otherwise.
                playListButton.setImageResource(iconId);
                playListButton.setOnClickListener(new PlaylistClickListener(this));
            } else {
                playListButton.setVisibility(View.GONE);
            }
        }

        ViewHelper.applyClickEffect(playListButton);

        View button = view.findViewById(R.id.shareBtn);

        boolean enableSharing = userSettings.map(UserSettings::isSharingEnabled).orElse(Boolean.FALSE);
        // Share appears only when sharing is enabled and the video itself is shareable; otherwise
        // an existing button is hidden.
        if (enableSharing && item.isShareable()) {
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(new ShareClickListener(this));
            }

            ViewHelper.applyClickEffect(button);
        } else if (button != null) {
            button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(TextView detailsTitle) {
        // A missing title view leaves nothing to do.
        if (detailsTitle == null) {
            return;
        }

        // resize fonts
        ViewUtils.scaleText(detailsTitle, recyclerView.getResources().getDisplayMetrics().widthPixels, displaySettings);

        // Linear items show the bare name, with no live tag or duration.
        if (item.hasType("linear")) {
            detailsTitle.setText(item.getName());
            return;
        }

        if (item.isLive()) {
            detailsTitle.setText(item.getName() + " - LIVE");
        } else {
            // Non-live items get " - " plus the duration, cast to int and then formatted, so a
            // video named Intro reads "Intro - " followed by the ViewUtils text.
            String durationStr = ViewUtils.formatDuration((int) item.getDuration());
            detailsTitle.setText(item.getName() + " - " + durationStr);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments, item and parentId stay null.
        if (args != null) {
            item = (Video) args.getSerializable("param_object");
            parentId = args.getString("param_parent_id");
        }
    }
}
