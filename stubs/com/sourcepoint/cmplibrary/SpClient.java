/* Stand-in for the Sourcepoint CMP library's SpClient: the app's callbacks (onAction, onSpFinished, onConsentReady, onError, ...). */
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

public interface SpClient {
    ConsentAction onAction(View view, ConsentAction consentAction);

    void onSpFinished(SPConsents consents);

    void onConsentReady(SPConsents consents);

    void onError(Throwable error);

    void onNativeMessageReady(MessageStructure message, NativeMessageController messageController);

    void onUIReady(View view);

    void onNoIntentActivitiesFound(String url);

    void onUIFinished(View view);
}
