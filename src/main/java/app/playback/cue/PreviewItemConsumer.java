/*
 * Builds one center-cropped image per preview item in the host cue's preview container, with the
 * thumbnail loaded by the host's image loader.
 */
package app.playback.cue;

import android.widget.ImageView;
import android.widget.LinearLayout;

import app.catalog.MediaItem;
import app.screen.navigation.Navigator;

import java8.util.function.Consumer;

import java.util.List;

/** Adds a preview item's picture to the cue; tapping it opens the item. */
public final class PreviewItemConsumer implements Consumer<MediaItem> {
    public final ProductCueFragment host;
    public final LinearLayout.LayoutParams params;
    public final List<MediaItem> items;

    public PreviewItemConsumer(ProductCueFragment host, LinearLayout.LayoutParams params, List<MediaItem> items) {
        this.host = host;
        this.params = params;
        this.items = items;
    }

    @Override
    public void accept(MediaItem item) {
        ImageView image = new ImageView(host.getContext());
        // Every image shares this single LayoutParams object.
        image.setLayoutParams(params);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The item's name becomes the content description read by accessibility services.
        image.setContentDescription(item.getName());
        host.imageLoader.load(item.getThumbnailUrl(), image);
        // Each click handler holds its own item, so a tap opens the item that was pictured.
        image.setOnClickListener(v -> Navigator.open(item));
        host.previewContainer.addView(image);
    }
}
