package app.util;

import java8.util.Optional;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.core.settings.DisplaySettings;

import java.text.DateFormat;
import java.util.Date;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Helpers for the catalog's texts and links, and the UI helpers (views, colours, text). */
public final class ViewUtils {

    /** The consent service's account from the settings. */
    public static Optional<app.util.model.AppSettings> appSettings() {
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

    // ---- UI helpers (views, colours, text) ----

    public static int dpToPx(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics()));
    }

    /** The line height in px of text of the given size in sp. */
    public static int getTextHeight(int sp) {
        Paint paint = new Paint();
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics()));
        return (int) Math.ceil(paint.getFontSpacing());
    }

    /** "#RRGGBB", "#RRGGBBAA" (alpha last) or a colour name; 0 when empty or invalid. */
    public static int parseColor(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            if (value.length() == 9 && value.charAt(0) == '#') {
                long v = Long.parseLong(value.substring(1), 16);
                return (int) ((v >>> 8) | (v << 24));
            }
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return 0;
        }
    }

    /** The colour with its alpha set to alpha (0..1). */
    public static int withAlpha(int color, float alpha) {
        return (color & 0xFFFFFF) | (Math.round(Math.max(0f, Math.min(1f, alpha)) * 255) << 24);
    }

    public static boolean isDarkColor(int color) {
        return 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color) < 128;
    }

    public static boolean isLightColor(int color) {
        return !isDarkColor(color);
    }

    public static boolean isNoColor(int color) {
        return Color.alpha(color) == 0;
    }

    /** The drawable resource of that name, 0 if none. */
    public static int getDrawableId(Context context, String name) {
        return TextUtils.isEmpty(name) ? 0 : context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static Drawable loadIcon(Context context, String name) {
        int id = getDrawableId(context, name);
        return id == 0 ? null : context.getDrawable(id);
    }

    /** A title that names a string resource is that string; any other title is shown as is. */
    public static String resolveTitle(Context context, String title) {
        int id = TextUtils.isEmpty(title) ? 0 : context.getResources().getIdentifier(title, "string", context.getPackageName());
        return id == 0 ? title : context.getString(id);
    }

    /** Sets the view's background: an image URL, a colour ("#...") or a drawable name. */
    public static void applyBackground(Context context, View view, String value) {
        if (TextUtils.isEmpty(value) || view == null) {
            return;
        }
        if (value.startsWith("http://") || value.startsWith("https://")) {
            new ImageLoader().load(value, view, 0);
        } else if (value.startsWith("#")) {
            view.setBackgroundColor(parseColor(value));
        } else if (getDrawableId(context, value) != 0) {
            view.setBackgroundResource(getDrawableId(context, value));
        }
    }

    /** "1:02:03" or "2:03". */
    public static String formatDuration(int seconds) {
        int h = seconds / 3600, m = seconds / 60 % 60, s = seconds % 60;
        return h > 0 ? String.format("%d:%02d:%02d", h, m, s) : String.format("%d:%02d", m, s);
    }

    /** prefix + "1 one" or "n many". */
    public static String formatCount(String prefix, int count, String one, String many) {
        return prefix + count + " " + (count == 1 ? one : many);
    }

    /** Plain text with HTML entities and tags resolved. */
    public static String formatLabel(String text) {
        return text == null ? "" : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** Text with tappable web links and "@name" mentions; a mention tap gives the name to onMention. */
    public static CharSequence formatLinkedText(String text, Consumer<String> onMention) {
        SpannableString linked = new SpannableString(text == null ? "" : text);
        Linkify.addLinks(linked, Linkify.WEB_URLS);
        Matcher m = Pattern.compile("@(\\w+)").matcher(linked);
        while (m.find()) {
            String name = m.group(1);
            linked.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onMention.accept(name);
                }
            }, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return linked;
    }

    /** A date given in epoch seconds, e.g. "May 1, 2024"; other text as is. */
    public static String formatDate(String epochSeconds) {
        try {
            return DateFormat.getDateInstance(DateFormat.MEDIUM).format(new Date(Long.parseLong(epochSeconds) * 1000));
        } catch (RuntimeException e) {
            return epochSeconds;
        }
    }

    /** HTML as styled text, scaled by scale and coloured (unless color has no alpha). */
    public static Spanned fromHtml(String html, float scale, int color) {
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY));
        text.setSpan(new RelativeSizeSpan(scale), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        if (!isNoColor(color)) {
            text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return text;
    }

    /** Typeface, size and colour of the style. */
    public static void applyTextStyle(TextView view, DisplaySettings.TextStyle style) {
        applyTextStyle(view, style, style.color);
    }

    public static void applyTextStyle(TextView view, DisplaySettings.TextStyle style, int color) {
        applyTextStyle(view, style, (float) style.size);
        view.setTextColor(color);
    }

    /** Typeface and colour of the style at the given size (sp). */
    public static void applyTextStyle(TextView view, DisplaySettings.TextStyle style, float size) {
        view.setTypeface(style.typeface);
        view.setTextSize(size);
        view.setTextColor(style.color);
    }

    /** The title style, shrunk until the text fits in width px (down to 8 sp). */
    public static void scaleText(TextView view, int width, DisplaySettings settings) {
        applyTextStyle(view, settings.getTitleStyle());
        String text = String.valueOf(view.getText());
        for (int size = settings.getTitleStyle().size; size > 8 && view.getPaint().measureText(text) > width; size--) {
            view.setTextSize(size - 1);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        View focused = view.findFocus();
        view.getContext().getSystemService(InputMethodManager.class).showSoftInput(focused == null ? view : focused, 0);
    }

    public static void hideKeyboard(View view) {
        view.getContext().getSystemService(InputMethodManager.class).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- end of UI helpers ----
}
