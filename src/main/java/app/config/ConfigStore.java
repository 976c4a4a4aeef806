package app.config;

import android.widget.TextView;

import app.config.model.PlayerSettings;
import app.config.model.SharingConfig;
import app.config.thumbnail.ThumbnailFormat;
import app.core.common.config.EndpointConfig;
import app.core.common.config.SectionConfig;
import app.core.common.data.FeatureFlags;
import app.core.config.DeviceSettings;
import app.core.config.UserSettings;
import app.data.model.AppConfig;
import app.data.model.Section;
import app.data.model.Theme;
import app.support.config.ImageSizes;
import app.util.model.AppSettings;

import app.config.model.Preferences;

import com.codes.app.App;

import i.a.s;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The app's settings, read once from the settings.json asset. */
public final class ConfigStore {
    private static ConfigStore store;
    private static String serverUrlOverride;

    private String serverUrl;
    private String playbackUrlTemplate;
    private Map<String, EndpointConfig> endpoints;
    private Integer logLevel;
    private Theme theme;
    private AppConfig config;
    private UserSettings userSettings;
    private DeviceSettings deviceSettings;
    private SectionConfig sectionConfig;
    private FeatureFlags featureFlags;
    private PlayerSettings playerSettings;
    private SharingConfig sharing;
    private AppSettings consent;
    private Map<String, String> vendors;
    private List<ThumbnailFormat> thumbnailFormats;
    private List<Section> sections;
    private Map<String, Object> blocks;
    private Preferences gridSizes;
    private ImageSizes imageSizes;

    private static synchronized ConfigStore get() {
        if (store == null) {
            try (Reader in = new InputStreamReader(App.instance.getAssets().open("settings.json"), StandardCharsets.UTF_8)) {
                store = Serializer.settingsGson().fromJson(in, ConfigStore.class);
            } catch (IOException e) {
                throw new IllegalStateException("settings.json unreadable", e);
            }
        }
        return store;
    }

    /** The content server's base URL: the one set here, else the settings file's. */
    public static String getServerUrl() {
        return serverUrlOverride != null ? serverUrlOverride : get().serverUrl;
    }

    public static void setServerUrl(String url) {
        serverUrlOverride = url;
    }

    /** The server endpoints by key. */
    public static Map<String, EndpointConfig> getEndpoints() {
        return get().endpoints;
    }

    /** The query appended to playback URLs, with "{user}" and "{session}" placeholders. */
    public static s<String> getPlaybackUrlTemplate() {
        return s.h(get().playbackUrlTemplate);
    }

    public static int getLogLevel() {
        return s.h(get().logLevel).j(0);
    }

    public static s<Theme> theme() {
        return s.h(get().theme);
    }

    public static s<AppConfig> getConfig() {
        return s.h(get().config);
    }

    public static s<UserSettings> userFeatures() {
        return s.h(get().userSettings);
    }

    public static s<DeviceSettings> deviceSettings() {
        return s.h(get().deviceSettings);
    }

    public static s<SectionConfig> sectionConfig() {
        return s.h(get().sectionConfig);
    }

    public static s<FeatureFlags> featureFlags() {
        return s.h(get().featureFlags);
    }

    public static s<PlayerSettings> playerSettings() {
        return s.h(get().playerSettings);
    }

    public static s<SharingConfig> getSharingConfig() {
        return s.h(get().sharing);
    }

    /** The consent service's account. */
    public static s<AppSettings> appSettings() {
        return s.h(get().consent);
    }

    /** Vendor id to vendor name, for consent. */
    public static Map<String, String> getVendorMap() {
        return get().vendors;
    }

    public static List<ThumbnailFormat> getThumbnailFormats() {
        return get().thumbnailFormats;
    }

    /** How cards look: the "gridSizes" settings. */
    public static s<Preferences> gridSizes() {
        return s.h(get().gridSizes);
    }

    /** Which parts video rows show: the "imageSizes" settings. */
    public static s<ImageSizes> imageSizes() {
        return s.h(get().imageSizes);
    }

    public static List<Section> getSections() {
        return get().sections;
    }

    /** A named settings block as parsed JSON (maps, lists, strings, numbers). */
    public static s<Object> find(String name) {
        return s.h(get().blocks != null ? get().blocks.get(name) : null);
    }

    /** Gives a title the theme's row title colour. */
    public static void styleTitle(TextView view) {
        Integer color = theme().f(Theme::getRowTitleColor).a;
        if (color != null) view.setTextColor(color);
    }
}
