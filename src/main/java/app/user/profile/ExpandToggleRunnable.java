/*
 * Caps the details text at six lines and shows the more button only when the text runs longer.
 * getLineCount is 0 before the text is laid out, so an early run hides the button.
 */
package app.user.profile;

import android.view.View;

public final class ExpandToggleRunnable implements Runnable {
  public final UserProfileFragment fragment;

  public ExpandToggleRunnable(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    if (fragment.detailsText.getLineCount() > 6) {
      fragment.detailsText.setMaxLines(6);
      fragment.showMoreButton.setVisibility(View.VISIBLE);
    } else {
      fragment.showMoreButton.setVisibility(View.GONE);
    }
  }
}
