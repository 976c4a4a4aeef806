/* Stand-in for the Sourcepoint CMP library's SpConsentLib. */
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.exposed.MessageType;

public interface SpConsentLib {
    void loadMessage();

    void loadPrivacyManager(String pmId, CampaignType campaignType, MessageType messageType);

    void showView(View view);

    void removeView(View view);

    void dispose();
}
