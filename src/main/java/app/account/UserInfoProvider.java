package app.account;

import app.catalog.UserProfile;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Set;
import java.util.TreeSet;

/** The user part of a playback URL. */
public class UserInfoProvider {

    /**
     * "userId|token|permissions" (the required permissions the user holds, comma separated), URL-safe
     * Base64; empty id and token when signed out.
     */
    public String getEncryptedUserInfo(Set<Set<String>> required) {
        UserProfile user = UserManager.currentUser.getValue();
        Set<String> granted = new TreeSet<>();
        if (user != null) {
            for (Set<String> option : required) {
                for (String permission : option) {
                    if (user.getPermissions().contains(permission)) granted.add(permission);
                }
            }
        }
        String id = user != null && user.getResolvedId() != null ? user.getResolvedId() : "";
        return encode(id + "|" + UserManager.getAuthToken() + "|" + String.join(",", granted));
    }

    static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
