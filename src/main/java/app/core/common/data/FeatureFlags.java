/*
 * Holds whether an email address is required; null when unset.
 */
package app.core.common.data;

import java.io.Serializable;

public class FeatureFlags implements Serializable {
    private Boolean emailRequired;

    public Boolean isEmailRequired() {
        return emailRequired;
    }
}
