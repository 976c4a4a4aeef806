/*
 * Reads whether a section config has its banner enabled; it holds no state, so the single INSTANCE
 * can serve every caller.
 */
package app.section;

import app.core.common.config.SectionConfig;

import java8.util.function.Function;

public final class BannerEnabledFunction implements Function<SectionConfig, Boolean> {
    public static final BannerEnabledFunction INSTANCE = new BannerEnabledFunction();

    @Override
    public Boolean apply(SectionConfig config) {
        // A null config throws here, because the method is called on it directly.
        return config.isBannerEnabled();
    }
}
