package app.config.thumbnail;

import java.io.Serializable;

/** A named picture shape (e.g. "widescreen") with its width/height ratio and grid columns. */
public class ThumbnailFormat implements Serializable {
    private String name;
    private float aspectRatio;
    private int columns;

    public String getName() {
        return name;
    }

    public float getAspectRatio() {
        return aspectRatio;
    }

    public int getColumns() {
        return columns;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ThumbnailFormat && name.equals(((ThumbnailFormat) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
