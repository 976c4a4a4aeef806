/*
 * Copies a user's username into the profile fragment's title and redraws the title. The user must
 * not be null.
 */
package app.user.profile;

import app.catalog.UserProfile;

import java8.util.function.Consumer;

public final class UserUpdateConsumer implements Consumer<UserProfile> {
  public final UserProfileFragment fragment;

  public UserUpdateConsumer(UserProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void accept(UserProfile user) {
    fragment.title = user.getUsername();
    fragment.updateTitle();
  }
}
