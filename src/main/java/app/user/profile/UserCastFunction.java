/*
 * Casts a media item to UserProfile so it can be used with Optional.map. An item of any other type
 * throws ClassCastException, so the profile fragment filters by ContentType.USER before mapping.
 */
package app.user.profile;

import java8.util.function.Function;

import app.catalog.MediaItem;
import app.catalog.UserProfile;

public final class UserCastFunction implements Function<MediaItem, UserProfile> {
  public static final UserCastFunction INSTANCE = new UserCastFunction();

  public UserCastFunction() {}

  @Override
  public final UserProfile apply(MediaItem mediaItem) {
    return (UserProfile) mediaItem;
  }
}
