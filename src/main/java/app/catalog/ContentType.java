package app.catalog;

import app.catalog.comments.CommentItem;
import app.catalog.cue.PollChoice;
import app.catalog.feed.FeedPost;
import app.catalog.feed.ImageItem;
import app.core.content.HelpItem;

import java.util.Locale;

/** Kind of a catalog entry. The JSON field "type" holds getName(), which picks the class to parse into. */
public enum ContentType {
    VIDEO(Video.class), SHOW(ShowItem.class), COLLECTION(CollectionItem.class), PLAYLIST(Playlist.class),
    USER(UserProfile.class), CHARACTER(CharacterItem.class), POST(FeedPost.class), COMMENT(CommentItem.class),
    IMAGE(ImageItem.class), CATEGORY(Category.class), HELP(HelpItem.class), CUE_PACKAGE_POLL_CHOICE(PollChoice.class);

    public final Class<? extends MediaItem> itemClass;

    ContentType(Class<? extends MediaItem> itemClass) {
        this.itemClass = itemClass;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** True only for a catalog entry of this type; false for null. */
    public boolean matches(Object item) {
        return item instanceof Visitable && ((Visitable) item).getContentType() == this;
    }

    /** The type named by a JSON "type" value, or null when unknown. */
    public static ContentType of(String name) {
        for (ContentType type : values()) {
            if (type.getName().equalsIgnoreCase(name)) return type;
        }
        return null;
    }
}
