/* Stand-in for the Sourcepoint CMP library's SpCampaign (campaign type and targeting parameters). */
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.exception.CampaignType;

import java.util.List;

public class SpCampaign {
    public SpCampaign(CampaignType campaignType, List<?> targetingParams) {
    }
}
