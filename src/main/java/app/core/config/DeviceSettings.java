package app.core.config;

import java.io.Serializable;

/** Layout settings for this kind of device. Absent values stay null. */
public class DeviceSettings implements Serializable {
    private Boolean sliderDetailsEnabled;
    private Integer sliderTextColor;
    private Integer sliderWidth;
    private Integer baseMargin;
    private Boolean restricted;

    public Boolean isSliderDetailsEnabled() {
        return sliderDetailsEnabled;
    }

    public Integer getSliderTextColor() {
        return sliderTextColor;
    }

    public Integer getSliderWidth() {
        return sliderWidth;
    }

    public int getBaseMargin() {
        return baseMargin != null ? baseMargin : 0;
    }

    public Boolean isRestricted() {
        return restricted;
    }
}
