/*
 * Holds five app-wide flags read from settings. Each getter returns the boxed Boolean as stored,
 * so an absent flag is null, and unboxing that null throws.
 */
package app.data.model;

import java.io.Serializable;

/** App-wide switches from the settings file. */
public class AppConfig implements Serializable {
    private Boolean castDisabled;
    private Boolean castingEnabled;
    private Boolean premiumEnabled;
    private Boolean hideRowHeader;
    private Boolean searchRow;

    public Boolean isCastDisabled() {
        return castDisabled;
    }

    public Boolean isCastingEnabled() {
        return castingEnabled;
    }

    public Boolean isPremiumEnabled() {
        return premiumEnabled;
    }

    public Boolean isHideRowHeader() {
        return hideRowHeader;
    }

    public Boolean isSearchRow() {
        return searchRow;
    }
}
