/* Stand-in for the Sourcepoint CMP library's internal consent helpers (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.consent;

import com.sourcepoint.cmplibrary.campaign.CampaignManager;
import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.exception.Logger;

public class ConsentManagerUtils {
    public ConsentManagerUtils(CampaignManager campaigns, DataStorage storage, Logger logger, String uuid) {
    }
}
