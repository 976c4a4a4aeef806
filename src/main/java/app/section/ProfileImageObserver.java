/*
 * Given a user profile, loads its avatar URL into the button's icon view, using the style's icon
 * as the placeholder, or a bundled profile placeholder when that icon resolves to no drawable.
 */
package app.section;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.kidzbop.plus.R;

import app.catalog.UserProfile;
import app.data.model.ProfileButtonStyle;
import app.ui.widget.ToolbarButtonView;
import app.util.ViewUtils;

// Loads the profile image into a toolbar button whenever the current profile changes.
public final class ProfileImageObserver implements Observer {
    public final SectionFragment fragment;
    public final ToolbarButtonView button;
    public final ProfileButtonStyle itemModel;

    public ProfileImageObserver(SectionFragment fragment, ToolbarButtonView button, ProfileButtonStyle itemModel) {
        this.fragment = fragment;
        this.button = button;
        this.itemModel = itemModel;
    }

    @Override
    public final void onChanged(Object o) {
        UserProfile user = (UserProfile) o;
        // A null profile or an empty avatar leaves whatever icon the button already shows; nothing
        // is cleared.
        if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
            String imageUrl = user.getAvatar();
            int placeholderRes = ViewUtils.getDrawableId(this.fragment.getContext(), itemModel.getIcon());
            // A drawable id of 0 is treated as no drawable, so the built-in profile_placeholder is
            // passed instead.
            if (placeholderRes != 0) {
                button.loadImage(button.iconView, imageUrl, placeholderRes);
            } else {
                button.loadImage(button.iconView, imageUrl, R.drawable.profile_placeholder);
            }
        }
    }
}
