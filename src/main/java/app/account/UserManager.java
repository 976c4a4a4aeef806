package app.account;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.api.ApiServiceImpl;
import app.api.request.ResponseHandler;
import app.catalog.UserProfile;

import java.util.function.Consumer;

/** The signed-in user. Signed in means a user with an auth token. */
public final class UserManager {
    public static final MutableLiveData<UserProfile> currentUser = new MutableLiveData<>();
    public static final Stats stats = new Stats();

    public static void signIn(UserProfile user) {
        currentUser.setValue(user);
    }

    /** Signs in a user that the server knows, by name; done learns whether it worked. */
    public static void login(String name, Consumer<Boolean> done) {
        ApiServiceImpl api = App.instance.services.api;
        api.requests.enqueue(api.request("login", "name", name), new ResponseHandler<>(UserProfile.class, response -> {
            try {
                signIn((UserProfile) response.getData());
                done.accept(true);
            } catch (DataRequestException e) {
                done.accept(false);
            }
        }));
    }

    public static void signOut() {
        currentUser.setValue(null);
    }

    /** The signed-in user's token, or "" when signed out. */
    public static String getAuthToken() {
        UserProfile user = currentUser.getValue();
        return user != null && user.getAuthToken() != null ? user.getAuthToken() : "";
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(getAuthToken());
    }

    public static boolean isCurrentUser(String id) {
        UserProfile user = currentUser.getValue();
        return user != null && id != null && id.equals(user.getResolvedId());
    }

    /** Only the signed-in user may edit a profile, and only their own. */
    public static boolean canEdit(UserProfile user) {
        return user != null && isLoggedIn() && isCurrentUser(user.getResolvedId());
    }

    /** Counts the likes the user gave in this session. */
    public static final class Stats {
        private int likes;

        public synchronized void increment() {
            likes++;
        }

        public synchronized void decrement() {
            likes--;
        }

        public synchronized int getLikes() {
            return likes;
        }
    }
}
