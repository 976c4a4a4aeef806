/* Stand-in for the Sourcepoint CMP library's internal consent service (a shell: no network, nothing kept). */
package com.sourcepoint.cmplibrary.data;

import com.sourcepoint.cmplibrary.campaign.CampaignManager;
import com.sourcepoint.cmplibrary.consent.ConsentManagerUtils;
import com.sourcepoint.cmplibrary.core.ExecutorManager;
import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.data.network.NetworkClient;
import com.sourcepoint.cmplibrary.data.network.connection.ConnectionManager;
import com.sourcepoint.cmplibrary.exception.Logger;

public class Service {
    public Service(NetworkClient network, CampaignManager campaigns, ConsentManagerUtils utils, DataStorage storage, Logger logger, ExecutorManager executor, ConnectionManager connection) {
    }
}
