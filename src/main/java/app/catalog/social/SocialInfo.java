package app.catalog.social;

import java.io.Serializable;

/** A user's social data as seen by the signed-in user. */
public class SocialInfo implements FollowState, Serializable {
    private boolean following;
    private String details;
    private int posts;
    private int followers;
    private int followings;

    @Override
    public boolean isFollowing() {
        return following;
    }

    /** The signed-in user now follows (or not) this user, who gains (or loses) a follower. */
    public void setFollowing(boolean v) {
        if (v != following) followers += v ? 1 : -1;
        following = v;
    }

    public String getDetails() {
        return details;
    }

    public int getPosts() {
        return posts;
    }

    public int getFollowers() {
        return followers;
    }

    public int getFollowings() {
        return followings;
    }
}
