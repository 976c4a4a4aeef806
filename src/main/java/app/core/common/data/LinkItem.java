package app.core.common.data;

/** Something that opens a link when tapped; the target, if any, is opened instead for a signed-in user. */
public interface LinkItem {
    String getUrl();

    LinkItem getTarget();
}
