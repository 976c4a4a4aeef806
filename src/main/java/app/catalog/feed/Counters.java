package app.catalog.feed;

import java.io.Serializable;

/** Counts shown on a post or comment. */
public class Counters implements Serializable {
    private int likes;
    private int comments;

    public int getLikes() {
        return likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int v) {
        comments = v;
    }
}
