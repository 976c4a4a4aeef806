package app.catalog;

import f.e.o.e1.LikeState;

import i.a.s;

public interface LikeableItem {
    s<LikeState> getLikeState();
}
