/* Stand-in for the Sourcepoint CMP library's internal error message manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.exception;

import com.sourcepoint.cmplibrary.campaign.CampaignManager;

public class ErrorMessageManager {
    public ErrorMessageManager(CampaignManager campaigns, ClientInfo clientInfo, CampaignType campaignType) {
    }
}
