package app.core.base.services;

import android.content.Context;

import app.access.AccessManager;
import app.api.ApiServiceImpl;
import app.data.RowDataSource;
import app.account.SessionInfoProvider;
import app.account.UserInfoProvider;
import app.config.ConfigStore;
import app.core.settings.DisplaySettings;
import app.data.model.Theme;

import com.codes.storage.LocalContentManager;

import f.e.f0.w3.ImageLoader;

/** The app's services, reached through App.instance.services. */
public class ServiceRegistry {
    public final Context context;
    public final LocalContentManager localContentManager;
    public final ApiServiceImpl api = new ApiServiceImpl();
    public final RowDataSource dataSource = new RowDataSource();
    private final AccessManager accessManager = new AccessManager();
    private final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private final SessionInfoProvider sessionInfoProvider = new SessionInfoProvider();
    private final ImageLoader imageLoader = new ImageLoader();
    private DisplaySettings displaySettings;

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

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The text styles, in the theme's text colour. */
    public synchronized DisplaySettings getDisplaySettings() {
        if (displaySettings == null) {
            displaySettings = new DisplaySettings(ConfigStore.theme().f(Theme::getTextColor).j(0xFF212121));
        }
        return displaySettings;
    }
}
