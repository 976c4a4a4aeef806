package app.playback.cue;

import app.core.service.config.ScreenConfig;

import java8.util.function.Function;

/** The cue screen's style name when its settings turn the style on. */
public final class StyleNameFunction implements Function<ScreenConfig, String> {
    public final AbstractCueFragment fragment;

    public StyleNameFunction(AbstractCueFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String apply(ScreenConfig config) {
        return config.isEnabled() ? config.getStyle() : null;
    }
}
