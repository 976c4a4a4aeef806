package app.core.service.config;

import app.config.ConfigStore;
import app.config.Serializer;

import i.a.s;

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
    public static s<ScreenConfig> find(String name) {
        return ConfigStore.find(name).f(block -> Serializer.getGson().fromJson(Serializer.getGson().toJsonTree(block), ScreenConfig.class));
    }
}
