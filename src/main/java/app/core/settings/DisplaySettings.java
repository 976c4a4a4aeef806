/*
 * Builds one TextStyle for each Kind at construction, bold for the title-like kinds, and hands
 * them out as shared mutable objects, so a change made through a getter is seen by every later
 * caller.
 */
package app.core.settings;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.EnumMap;

/** The app's named text styles (typeface, size in sp, colour). */
public class DisplaySettings {

    public enum Kind { TITLE, TEXT, INFO, ALT_TITLE, ALT_TEXT, TOOLBAR_TITLE, TOOLBAR_BUTTON, HOME_ROW, OVERLAY }

    public static class TextStyle {
        public Typeface typeface;
        public int size;
        public int color;
        /** The largest size auto-sized text may take. */
        public int maxTextSize;

        public TextStyle(Typeface typeface, int size, int color) {
            this.typeface = typeface;
            this.size = size;
            this.color = color;
            // maxTextSize starts equal to size, so auto-sized text cannot grow unless a caller
            // raises it.
            maxTextSize = size;
        }
    }

    private final EnumMap<Kind, TextStyle> styles = new EnumMap<>(Kind.class);

    /** Defaults for text of the given colour; each style can be changed through getStyle. */
    public DisplaySettings(int textColor) {
        // Indexed by Kind ordinal, so the array needs one size for each constant in declaration
        // order: TITLE gets 18, OVERLAY 14, and a Kind added without a size throws
        // ArrayIndexOutOfBoundsException.
        int[] sizes = {18, 14, 12, 16, 13, 20, 10, 18, 14};
        for (Kind kind : Kind.values()) {
            boolean bold = kind == Kind.TITLE || kind == Kind.ALT_TITLE || kind == Kind.TOOLBAR_TITLE || kind == Kind.HOME_ROW;
            styles.put(kind, new TextStyle(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT, sizes[kind.ordinal()], textColor));
        }
        // These overrides come after the loop, which would otherwise replace them: TOOLBAR_TITLE
        // may grow from 20 to 24 sp, and OVERLAY is white whatever textColor is.
        styles.get(Kind.TOOLBAR_TITLE).maxTextSize = 24;
        styles.get(Kind.OVERLAY).color = Color.WHITE;
    }

    public TextStyle getStyle(Kind kind) {
        return styles.get(kind);
    }

    public TextStyle getTitleStyle() {
        return styles.get(Kind.TITLE);
    }

    public TextStyle getTextStyle() {
        return styles.get(Kind.TEXT);
    }

    public TextStyle getInfoStyle() {
        return styles.get(Kind.INFO);
    }

    public TextStyle getAltTitleStyle() {
        return styles.get(Kind.ALT_TITLE);
    }

    public TextStyle getAltTextStyle() {
        return styles.get(Kind.ALT_TEXT);
    }

    public TextStyle getToolBarTitleStyle() {
        return styles.get(Kind.TOOLBAR_TITLE);
    }

    public TextStyle getToolbarButtonStyle() {
        return styles.get(Kind.TOOLBAR_BUTTON);
    }
}
