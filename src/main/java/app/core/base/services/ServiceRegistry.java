package app.core.base.services;

import android.content.Context;

import app.access.AccessManager;
import app.account.SessionInfoProvider;
import app.account.UserInfoProvider;

import com.codes.storage.LocalContentManager;

/** The app's services, reached through App.instance.services. */
public class ServiceRegistry {
    public final Context context;
    public final LocalContentManager localContentManager;
    private final AccessManager accessManager = new AccessManager();
    private final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private final SessionInfoProvider sessionInfoProvider = new SessionInfoProvider();

    public ServiceRegistry(Context context) {
        this.context = context;
        localContentManager = new LocalContentManager(context);
    }

    public AccessManager getAccessManager() {
        return accessManager;
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    public SessionInfoProvider getSessionInfoProvider() {
        return sessionInfoProvider;
    }
}
