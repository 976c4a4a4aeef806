package app.catalog.user;

import android.text.TextUtils;

import app.catalog.Category;
import app.catalog.MediaItem;

import java.util.List;

/** A catalog entry that is a person. */
public abstract class BaseUser extends MediaItem {
    public abstract String getAvatar();

    public abstract String getScreenName();

    public String getAvatarUrl() {
        return getAvatar();
    }

    public List<Category> getCategories() {
        return getMetaItems();
    }

    /** The screen name, else the name. */
    public String getDisplayName() {
        return TextUtils.isEmpty(getScreenName()) ? getName() : getScreenName();
    }
}
