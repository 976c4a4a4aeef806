/*
 * Reads the footer color string from a section config; the result depends on the config alone.
 */
package app.section;

import app.core.common.config.SectionConfig;

import java8.util.function.Function;

public final class FooterColorFunction implements Function<SectionConfig, String> {
    public final TVSectionFragment owner;

    public FooterColorFunction(TVSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public String apply(SectionConfig config) {
        // The color is returned as the config holds it, without parsing.
        return config.getFooterColor();
    }
}
