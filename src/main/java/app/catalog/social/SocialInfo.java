package app.catalog.social;

import java.io.Serializable;

/** A user's social data as seen by the signed-in user. */
public class SocialInfo implements FollowState, Serializable {
    private boolean following;
    private String details;

    @Override
    public boolean isFollowing() {
        return following;
    }

    public String getDetails() {
        return details;
    }
}
