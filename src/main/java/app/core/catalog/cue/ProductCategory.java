package app.core.catalog.cue;

import java.io.Serializable;

/** A category label of a products cue; a required one keeps the cue open until a product is chosen. */
public class ProductCategory implements Serializable {
    private String name;
    private Boolean visible;
    private Boolean required;

    public String getName() {
        return name;
    }

    public boolean isVisible() {
        return visible == null || visible;
    }

    public boolean isRequired() {
        return required != null && required;
    }
}
