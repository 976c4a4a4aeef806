package app.config.model;

import app.config.ConfigStore;
import app.config.thumbnail.ThumbnailFormat;

import java.util.List;

/** The thumbnail formats of the settings file. */
public final class ThumbnailFormats {

    /** The format with this name (any case); the first configured one when the name is unknown or null. */
    public static ThumbnailFormat fromString(String name) {
        List<ThumbnailFormat> formats = ConfigStore.getThumbnailFormats();
        for (ThumbnailFormat format : formats) {
            if (format.getName().equalsIgnoreCase(name)) return format;
        }
        return formats.get(0);
    }
}
