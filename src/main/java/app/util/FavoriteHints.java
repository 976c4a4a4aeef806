/*
 * Stores in the "hints" preferences whether the favorite hint was shown; until markShown runs,
 * shouldShow is true.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.codes.app.App;

/** The one-time hint shown after the first favorite. */
public final class FavoriteHints {

    private static SharedPreferences prefs() {
        return App.instance.getSharedPreferences("hints", Context.MODE_PRIVATE);
    }

    public static boolean shouldShow() {
        return !prefs().getBoolean("favorite", false);
    }

    public static void markShown() {
        // apply saves in the background, but shouldShow sees the flag at once.
        prefs().edit().putBoolean("favorite", true).apply();
    }
}
