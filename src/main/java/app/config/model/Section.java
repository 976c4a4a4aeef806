package app.config.model;

import app.config.thumbnail.ThumbnailFormat;

/** Where cards sit: the row's style ("wide", "hero", "banner"), its layout ("grid", ...) and its card shape. */
public class Section {
    private final String style, layout;
    private final ThumbnailFormat aspectRatio;

    public Section(String style, String layout, ThumbnailFormat aspectRatio) {
        this.style = style;
        this.layout = layout;
        this.aspectRatio = aspectRatio;
    }

    public boolean isWide() {
        return "wide".equalsIgnoreCase(style);
    }

    public boolean isHero() {
        return "hero".equalsIgnoreCase(style);
    }

    public boolean isBanner() {
        return "banner".equalsIgnoreCase(style);
    }

    public ThumbnailFormat getAspectRatio() {
        return aspectRatio;
    }

    public String getLayout() {
        return layout;
    }
}
