/* Stand-in for the Sourcepoint CMP library's SpConfig: the message timeout (ms) and the logger. */
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.data.network.util.CampaignsEnv;
import com.sourcepoint.cmplibrary.exception.Logger;
import com.sourcepoint.cmplibrary.model.MessageLanguage;

import java.util.List;

public class SpConfig {
    public final long messageTimeout;
    public final Logger logger;

    public SpConfig(int accountId, String propertyName, List<SpCampaign> campaigns, MessageLanguage messageLanguage, long messageTimeout,
            int propertyId, CampaignsEnv campaignsEnv, Logger logger, Object extra) {
        this.messageTimeout = messageTimeout;
        this.logger = logger;
    }
}
