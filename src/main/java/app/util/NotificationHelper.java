/*
 * Reports pending notifications: true only when a user is signed in and their message list is
 * non-null and non-empty.
 */
package app.util;

import app.account.UserManager;
import app.catalog.UserProfile;

/** The signed-in user's notifications (their messages). */
public final class NotificationHelper {

    public static boolean hasPending() {
        UserProfile user = UserManager.currentUser.getValue();
        return user != null && user.getMessages() != null && !user.getMessages().isEmpty();
    }
}
