/*
 * Holds the app's settings as one lazily built instance. The first static call parses the
 * settings.json asset with Serializer.settingsGson, and every later call reuses that same object.
 * Each static getter reads one field of the instance. Optional blocks come back as Optional, empty
 * when the file lacks them, while lists and maps are returned as stored and may be null. Only the
 * server URL can change at run time, through an override kept outside the parsed instance.
 */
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

import java8.util.Optional;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/** The app's settings, read once from the settings.json asset. */
public final class ConfigStore {
    /**
     * The parsed settings: null until get() first succeeds, then never replaced.
     */
    private static ConfigStore store;
    /**
     * Set by setServerUrl; when it is non-null it wins over the serverUrl from the file.
     */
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
    /**
     * Parsed from the "blocks" key into Gson's generic forms (maps, lists, strings, and numbers as
     * Double); find looks up values by name.
     */
    private Map<String, Object> blocks;
    private Preferences gridSizes;
    private ImageSizes imageSizes;

    /**
     * Synchronized so that concurrent first calls parse the file only once. A read failure throws
     * IllegalStateException and leaves store null, so the next call tries to read the file again.
     */
    private static synchronized ConfigStore get() {
        if (store == null) {
            // Decoded as UTF-8, and try-with-resources closes the reader even when parsing throws.
            try (Reader in = new InputStreamReader(App.instance.getAssets().open("settings.json"), StandardCharsets.UTF_8)) {
                // settingsGson matches keys to field names as written and accepts "#RRGGBB"
                // strings for Integer fields such as the theme's colours.
                store = Serializer.settingsGson().fromJson(in, ConfigStore.class);
            } catch (IOException e) {
                throw new IllegalStateException("settings.json unreadable", e);
            }
        }
        return store;
    }

    /** The content server's base URL: the one set here, else the settings file's. */
    public static String getServerUrl() {
        // Checks the override first, so while it is set this call never loads settings.json.
        return serverUrlOverride != null ? serverUrlOverride : get().serverUrl;
    }

    public static void setServerUrl(String url) {
        // Passing null clears the override, and the URL from the file applies again.
        serverUrlOverride = url;
    }

    /** The server endpoints by key. */
    public static Map<String, EndpointConfig> getEndpoints() {
        return get().endpoints;
    }

    /** The query appended to playback URLs, with "{user}" and "{session}" placeholders. */
    public static Optional<String> getPlaybackUrlTemplate() {
        return Optional.ofNullable(get().playbackUrlTemplate);
    }

    public static int getLogLevel() {
        // Gives 0 when the file sets no logLevel; AppConfig turns debug logging on only for values
        // above 0.
        return Optional.ofNullable(get().logLevel).orElse(0);
    }

    public static Optional<Theme> theme() {
        return Optional.ofNullable(get().theme);
    }

    public static Optional<AppConfig> getConfig() {
        return Optional.ofNullable(get().config);
    }

    public static Optional<UserSettings> userFeatures() {
        return Optional.ofNullable(get().userSettings);
    }

    public static Optional<DeviceSettings> deviceSettings() {
        return Optional.ofNullable(get().deviceSettings);
    }

    public static Optional<SectionConfig> sectionConfig() {
        return Optional.ofNullable(get().sectionConfig);
    }

    public static Optional<FeatureFlags> featureFlags() {
        return Optional.ofNullable(get().featureFlags);
    }

    public static Optional<PlayerSettings> playerSettings() {
        return Optional.ofNullable(get().playerSettings);
    }

    public static Optional<SharingConfig> getSharingConfig() {
        return Optional.ofNullable(get().sharing);
    }

    /** The consent service's account. */
    public static Optional<AppSettings> appSettings() {
        return Optional.ofNullable(get().consent);
    }

    /** Vendor id to vendor name, for consent. */
    public static Map<String, String> getVendorMap() {
        return get().vendors;
    }

    public static List<ThumbnailFormat> getThumbnailFormats() {
        return get().thumbnailFormats;
    }

    /** How cards look: the "gridSizes" settings. */
    public static Optional<Preferences> gridSizes() {
        return Optional.ofNullable(get().gridSizes);
    }

    /** Which parts video rows show: the "imageSizes" settings. */
    public static Optional<ImageSizes> imageSizes() {
        return Optional.ofNullable(get().imageSizes);
    }

    public static List<Section> getSections() {
        return get().sections;
    }

    /** A named settings block as parsed JSON (maps, lists, strings, numbers). */
    public static Optional<Object> find(String name) {
        // Empty when there is no blocks map, when the name is absent, or when the name maps to
        // JSON null.
        return Optional.ofNullable(get().blocks != null ? get().blocks.get(name) : null);
    }

    /** Gives a title the theme's row title colour. */
    public static void styleTitle(TextView view) {
        // When the theme has no row title colour, the view keeps its current colour.
        Integer color = theme().map(Theme::getRowTitleColor).orElse(null);
        if (color != null) view.setTextColor(color);
    }
}
