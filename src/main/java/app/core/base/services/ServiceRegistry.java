/*
 * Creates and holds the app-wide services so that screens share one instance of each through this
 * registry. Most services are built by field initializers when the registry is constructed; the
 * constructor itself sets only the context and the local content manager, which needs that
 * context. The display settings are built lazily on first request from the configured theme, and
 * the parental presenter stays null until it is assigned from outside.
 */
package app.core.base.services;

import android.content.Context;

import app.access.AccessManager;
import app.analytics.Analytics;
import app.api.ApiServiceImpl;
import app.data.RowDataSource;
import app.account.SessionInfoProvider;
import app.account.UserInfoProvider;
import app.cast.CastManager;
import app.core.common.parental.ParentalPresenter;
import app.core.common.session.SessionType;
import app.core.service.session.SessionManager;
import app.config.ConfigStore;
import app.core.settings.DisplaySettings;
import app.data.model.Theme;

import com.codes.storage.LocalContentManager;

import app.util.ImageLoader;

/** The app's services, reached through App.instance.services. */
public class ServiceRegistry {
    public final Context context;
    public final LocalContentManager localContentManager;
    public final ApiServiceImpl api = new ApiServiceImpl();
    public final RowDataSource dataSource = new RowDataSource();
    private final AccessManager accessManager = new AccessManager();
    private final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private final SessionInfoProvider sessionInfoProvider = new SessionInfoProvider();
    private final CastManager castManager = new CastManager();
    private final PlaybackStatus playback = new PlaybackStatus();
    private final SessionManager sessionManager = new SessionManager();
    private final SessionType sessionType = new SessionType();
    private final Analytics analytics = new Analytics();
    /** Set by the main activity on first start. */
    public ParentalPresenter parentalPresenter;
    private final ImageLoader imageLoader = new ImageLoader();
    private DisplaySettings displaySettings;
    private final LoadingTracker loadingTracker = new LoadingTracker();
    private final Selection selection = new Selection();

    public LoadingTracker getLoadingTracker() {
        return loadingTracker;
    }

    public Selection getSelection() {
        return selection;
    }

    /**
     * Field initializers run before this body, so every service except the content manager, the
     * display settings and the parental presenter already exists here.
     */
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

    public CastManager getCastManager() {
        return castManager;
    }

    public PlaybackStatus playback() {
        return playback;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public Analytics analytics() {
        return analytics;
    }

    public SessionType getSessionType() {
        return sessionType;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** The text styles, in the theme's text colour. */
    public synchronized DisplaySettings getDisplaySettings() {
        // Built on the first call rather than at construction, so the theme is read only when text
        // styles are first needed; synchronized keeps two threads from each creating an instance.
        if (displaySettings == null) {
            // When no theme is configured, the styles fall back to the fixed colour 0xFF212121 for
            // their text.
            displaySettings = new DisplaySettings(ConfigStore.theme().map(Theme::getTextColor).orElse(0xFF212121));
        }
        return displaySettings;
    }
}
