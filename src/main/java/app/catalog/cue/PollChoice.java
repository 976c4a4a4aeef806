/*
 * One poll answer as a catalog entry of type CUE_PACKAGE_POLL_CHOICE, so JSON whose "type" is
 * "cue_package_poll_choice" is parsed into this class.
 */
package app.catalog.cue;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.util.ContentVisitor;

import java.util.Objects;

/** One answer of a poll shown during playback. */
public class PollChoice extends MediaItem {
    @Override
    public void accept(ContentVisitor v) {
        Objects.requireNonNull(v);
    }

    @Override
    public ContentType getContentType() {
        return ContentType.CUE_PACKAGE_POLL_CHOICE;
    }
}
