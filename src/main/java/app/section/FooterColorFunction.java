package app.section;

import app.core.common.config.SectionConfig;

import i.a.i0.g_2;

public final class FooterColorFunction implements g_2<SectionConfig, String> {
    public final TVSectionFragment owner;

    public FooterColorFunction(TVSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public String apply(SectionConfig config) {
        return config.getFooterColor();
    }
}
