/* Stand-in for the IAB Open Measurement SDK's AdSession: addFriendlyObstruction, recorded per view; the partner build's own package segment is not known. */
package com.iab.omid.library.adsession;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class AdSession {
    public final Map<View, FriendlyObstructionPurpose> obstructions = new LinkedHashMap<>();

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
        if (detailedReason != null && detailedReason.length() > 50) {
            throw new IllegalArgumentException("Obstruction reason longer than 50 characters");
        }
        obstructions.put(view, purpose);
    }
}
