/*
 * Static access to one private SharedPreferences file: plain string get and put, plus a Gson JSON
 * round trip for the nested privacy-settings map.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.codes.app.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The app's stored preferences; the privacy settings (vendor name -> {"enabled": "1"/"0"}) are kept as JSON.
 */
public final class AppPreferences {
    private static final String PRIVACY_SETTINGS = "privacy_settings";

    /**
     * Looked up on every call through App.instance, so the App object must exist before any use.
     */
    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    public static Map<String, Map<String, String>> getPrivacySettings() {
        String json = getString(PRIVACY_SETTINGS);
        // Returns null when nothing was stored yet, which is distinct from a stored empty map.
        return json == null ? null : new Gson().fromJson(json, new TypeToken<Map<String, Map<String, String>>>() {}.getType());
    }

    public static void setPrivacySettings(Map<String, Map<String, String>> settings) {
        putString(PRIVACY_SETTINGS, new Gson().toJson(settings));
    }

    public static void putString(String key, String value) {
        // apply() writes to disk in the background, but getString in this process sees the new
        // value at once.
        prefs().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }
}
