/*
 * Reads the slider width from the device settings, boxed for use in mapping chains; a single
 * shared instance is offered.
 */
package app.rows;

import app.core.config.DeviceSettings;

import java8.util.function.Function;

public final class SliderWidthMapper implements Function<DeviceSettings, Integer> {
    public static final SliderWidthMapper INSTANCE = new SliderWidthMapper();

    @Override
    public Integer apply(DeviceSettings settings) {
        return settings.getSliderWidth();
    }
}
