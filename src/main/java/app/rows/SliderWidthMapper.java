package app.rows;

import app.core.config.DeviceSettings;

import i.a.i0.g_2;

public final class SliderWidthMapper implements g_2<DeviceSettings, Integer> {
    public static final SliderWidthMapper INSTANCE = new SliderWidthMapper();

    @Override
    public Integer apply(DeviceSettings settings) {
        return settings.getSliderWidth();
    }
}
