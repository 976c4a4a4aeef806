package app.columns;

/** Writing a post: the kinds of post a draft can be. */
public final class PostEditor {

    /** Text only, a shared item, attached pictures, attached videos. */
    public enum PostType {
        TEXT, LINK, IMAGE, VIDEO
    }
}
