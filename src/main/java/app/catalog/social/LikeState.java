package app.catalog.social;

import java.io.Serializable;

/** Whether the signed-in user likes an entry. */
public class LikeState implements Serializable {
    private boolean liked;

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean v) {
        liked = v;
    }
}
