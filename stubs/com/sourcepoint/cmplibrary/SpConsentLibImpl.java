/* Stand-in for the Sourcepoint CMP library's internal consent lib (SpConsentLibImpl): shows a local first-layer message (no network) and reports the choice. */
package com.sourcepoint.cmplibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppConfig;
import com.sourcepoint.cmplibrary.campaign.CampaignManager;
import com.sourcepoint.cmplibrary.consent.ClientEventManager;
import com.sourcepoint.cmplibrary.consent.ConsentManager;
import com.sourcepoint.cmplibrary.core.ExecutorManager;
import com.sourcepoint.cmplibrary.data.Service;
import com.sourcepoint.cmplibrary.data.local.DataStorage;
import com.sourcepoint.cmplibrary.data.network.connection.ConnectionManager;
import com.sourcepoint.cmplibrary.data.network.converter.JsonConverter;
import com.sourcepoint.cmplibrary.data.network.util.Env;
import com.sourcepoint.cmplibrary.data.network.util.HttpUrlManagerSingleton;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.exception.Logger;
import com.sourcepoint.cmplibrary.model.exposed.GDPRConsent;
import com.sourcepoint.cmplibrary.model.exposed.GDPRPurposeGrants;
import com.sourcepoint.cmplibrary.model.exposed.MessageType;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SPGDPRConsent;
import com.sourcepoint.cmplibrary.util.ViewsManager;

import java.util.HashMap;
import java.util.Map;

public class SpConsentLibImpl implements SpConsentLib {
    private final SpClient client;
    private final ViewsManager views;
    private View shown;

    /**
     * Keeps only the client and the views manager and ignores every other argument in this stub,
     * whereas the library's implementation uses them for its network, storage and consent state.
     */
    public SpConsentLibImpl(android.content.Context context, Logger logger, JsonConverter json, Service service,
            ExecutorManager executor, ViewsManager views, CampaignManager campaigns, ConsentManager consents,
            DataStorage storage, SpClient client, ClientEventManager events, HttpUrlManagerSingleton urls, Env env,
            ConnectionManager connection) {
        this.client = client;
        this.views = views;
    }

    @Override
    public void loadMessage() {
        Activity activity = views.activity.get();
        if (activity == null || activity.isFinishing()) {
            client.onError(new IllegalStateException("No activity to show the consent message"));
            return;
        }
        LinearLayout message = new LinearLayout(activity);
        message.setOrientation(LinearLayout.VERTICAL);
        message.setBackgroundColor(Color.WHITE);
        message.setClickable(true);
        TextView text = new TextView(activity);
        text.setText("We and our partners use your data for measurement and ads. Do you agree?");
        message.addView(text);
        for (String choice : new String[] {"Accept", "Reject"}) {
            Button button = new Button(activity);
            button.setText(choice);
            button.setOnClickListener(v -> choose(message, choice));
            message.addView(button);
        }
        client.onUIReady(message);
    }

    private void choose(View message, String choice) {
        boolean granted = choice.equals("Accept");
        Map<String, GDPRPurposeGrants> grants = new HashMap<>();
        for (Object vendorId : AppConfig.getVendorMap().keySet()) {
            grants.put((String) vendorId, new GDPRPurposeGrants(granted));
        }
        String tcString = choice.toLowerCase() + "-all." + System.currentTimeMillis();
        SPConsents consents = new SPConsents(new SPGDPRConsent(new GDPRConsent(tcString, grants)));
        client.onConsentReady(consents);
        client.onUIFinished(message);
        client.onSpFinished(consents);
    }

    /**
     * Ignores the privacy manager id, campaign and message type in this stub and shows the same
     * first-layer message, unlike the library, which loads the named privacy manager.
     */
    @Override
    public void loadPrivacyManager(String pmId, CampaignType campaignType, MessageType messageType) {
        loadMessage();
    }

    @Override
    public void showView(View view) {
        shown = view;
        views.activity.get().addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void removeView(View view) {
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view == shown) {
            shown = null;
        }
    }

    @Override
    public void dispose() {
        if (shown != null) {
            removeView(shown);
        }
    }
}
