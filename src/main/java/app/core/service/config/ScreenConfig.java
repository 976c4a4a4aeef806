package app.core.service.config;

import app.config.ConfigStore;
import app.config.Serializer;

import java8.util.Optional;

/** A screen's settings block: whether its style applies, and the style (a colour, image URL or drawable name). */
public class ScreenConfig {
    private Boolean enabled;
    private String style;

    public Boolean isEnabled() {
        return enabled != null && enabled;
    }

    public String getStyle() {
        return style;
    }

    /** The settings block of that name. */
    public static Optional<ScreenConfig> find(String name) {
        return ConfigStore.find(name).map(block -> Serializer.getGson().fromJson(Serializer.getGson().toJsonTree(block), ScreenConfig.class));
    }
}
