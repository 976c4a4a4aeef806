package app.section;

import app.core.common.config.SectionConfig;

import i.a.i0.g_2;

public final class BannerEnabledFunction implements g_2<SectionConfig, Boolean> {
    public static final BannerEnabledFunction INSTANCE = new BannerEnabledFunction();

    @Override
    public Boolean apply(SectionConfig config) {
        return config.isBannerEnabled();
    }
}
