/*
 * Holds the address and the optional width and height of a row's header picture; each value stays
 * null when absent.
 */
package app.config.data;

import java.io.Serializable;

/** A picture shown in a row's header. */
public class RowImage implements Serializable {
    private String url;
    private Integer width;
    private Integer height;

    public String getUrl() {
        return url;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }
}
