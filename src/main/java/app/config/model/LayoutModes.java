package app.config.model;

/** Player layout modes: 0 expanded, 1 mini player; the others sit inside a page. */
public final class LayoutModes {

    public static boolean isEmbedded(int mode) {
        return mode >= 2;
    }
}
