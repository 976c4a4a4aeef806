package app.config;

import java.util.Map;

/** Build-wide values from the settings file. */
public final class AppConfig {
    /** Above 0, debug logging is on. */
    public static Integer logLevel = ConfigStore.getLogLevel();

    public static Map<String, String> getVendorMap() {
        return ConfigStore.getVendorMap();
    }
}
