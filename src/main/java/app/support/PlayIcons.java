package app.support;

import android.view.View;
import android.widget.ImageView;

import app.catalog.Video;
import app.screen.navigation.Navigator;

/** The play icon over a video's picture: shown for videos that can play (or always when asked), dimmed when asked. */
public final class PlayIcons {

    public static void bind(Video video, ImageView icon, boolean always, boolean dimmed) {
        icon.setVisibility(always || video.isPlayableVideo() ? View.VISIBLE : View.GONE);
        icon.setImageAlpha(dimmed ? 128 : 255);
        icon.setOnClickListener(v -> Navigator.play(video));
    }
}
