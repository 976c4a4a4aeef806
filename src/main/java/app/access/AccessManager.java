package app.access;

import app.account.UserManager;
import app.catalog.UserProfile;

import java.util.Collections;
import java.util.Set;

/** Decides access from the signed-in user's permissions (premium needs "PR"; nothing is bought here). */
public class AccessManager {

    /** True when nothing is required, or the user holds every permission of at least one required set. */
    public boolean hasAccess(Set<Set<String>> required) {
        if (required.isEmpty()) return true;
        UserProfile user = UserManager.currentUser.getValue();
        Set<String> held = user != null ? user.getPermissions() : Collections.emptySet();
        for (Set<String> option : required) {
            if (held.containsAll(option)) return true;
        }
        return false;
    }
}
