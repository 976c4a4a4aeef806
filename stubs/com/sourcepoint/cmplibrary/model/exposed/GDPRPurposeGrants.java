/* Stand-in for the Sourcepoint CMP library's GDPRPurposeGrants: a vendor's grant. */
package com.sourcepoint.cmplibrary.model.exposed;

public class GDPRPurposeGrants {
    public final boolean granted;

    public GDPRPurposeGrants(boolean granted) {
        this.granted = granted;
    }
}
