/* Stand-in for the Sourcepoint CMP library's internal campaign manager (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.campaign;

import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

public class CampaignManager {
    public CampaignManager(DataStorage storage, SpConfig config) {
    }
}
