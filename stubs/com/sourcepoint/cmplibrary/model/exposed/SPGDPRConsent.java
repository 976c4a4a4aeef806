/* Stand-in for the Sourcepoint CMP library's SPGDPRConsent: holds the GDPR consent. */
package com.sourcepoint.cmplibrary.model.exposed;

public class SPGDPRConsent {
    public final GDPRConsent consent;

    public SPGDPRConsent(GDPRConsent consent) {
        this.consent = consent;
    }
}
