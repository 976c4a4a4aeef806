package app.util;

import android.net.Uri;

/** Helpers for the catalog's texts and links. */
public final class ViewUtils {

    /** The consent service's account from the settings. */
    public static i.a.s<app.util.model.AppSettings> e() {
        return app.config.ConfigStore.appSettings();
    }

    public static long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Appends the playback query from the template, e.g. "u={user}&s={session}", to the URL, with the
     * user and session values URL-encoded.
     */
    public static String appendPlaybackParams(String url, String user, String session, String template) {
        String query = template.replace("{user}", Uri.encode(user)).replace("{session}", Uri.encode(session));
        return url + (url.contains("?") ? "&" : "?") + query;
    }
}
