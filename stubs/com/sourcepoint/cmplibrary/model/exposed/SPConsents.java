/* Stand-in for the Sourcepoint CMP library's SPConsents: the GDPR part. */
package com.sourcepoint.cmplibrary.model.exposed;

public class SPConsents {
    public final SPGDPRConsent gdpr;

    public SPConsents(SPGDPRConsent gdpr) {
        this.gdpr = gdpr;
    }
}
