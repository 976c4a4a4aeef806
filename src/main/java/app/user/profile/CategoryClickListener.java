/*
 * Handles a tap on one category chip in the profile header. While the fragment's isAppBarCollapsed
 * returns false, the tap only expands the app bar. Once it returns true, the tap opens the
 * category's link.
 */
package app.user.profile;

import android.view.View;

import app.catalog.Category;
import app.screen.model.UiUtils;
import app.screen.navigation.Navigator;

public final class CategoryClickListener implements View.OnClickListener {
  public final UserProfileFragment fragment;
  public final Category category;

  public CategoryClickListener(UserProfileFragment fragment, Category category) {
    this.fragment = fragment;
    this.category = category;
  }

  @Override
  public final void onClick(View v) {
    if (!fragment.isAppBarCollapsed()) {
      fragment.appBarLayout.setExpanded(true);
    } else {
      Navigator.openLink(UiUtils.categoryLink(category));
    }
  }
}
