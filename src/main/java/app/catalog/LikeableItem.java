package app.catalog;

import app.catalog.social.LikeState;

import i.a.s;

public interface LikeableItem {
    s<LikeState> getLikeState();
}
