/* Stand-in for the Sourcepoint CMP library's CampaignType. */
package com.sourcepoint.cmplibrary.exception;

public enum CampaignType {
    GDPR
}
