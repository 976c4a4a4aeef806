/*
 * Wraps an ad-measurement session for an app context, exposing load and error flags and the
 * session's event objects as public fields; the event objects start null. Views that overlap the
 * ad are registered through addFriendlyObstruction, which forwards them to the session.
 */
package app.consent;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.adsession.AdEvents;
import com.iab.omid.library.adsession.AdSession;
import com.iab.omid.library.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.adsession.media.MediaEvents;
import timber.log.Timber;

public class AdSessionHelper implements ConsentStorage {

  public final Context appContext;
  public boolean hasLoaded = false;
  public boolean hasError = false;
  /**
   * Created with the helper, so addFriendlyObstruction has a session to call unless a caller sets
   * this public field to null.
   */
  public AdSession adSession = new AdSession();
  public AdEvents adEvents = null;
  public MediaEvents mediaEvents = null;

  public AdSessionHelper(Context context) {
    Timber.i("Initialized", new Object[0]);
    appContext = context;
  }

  /**
   * Null views are skipped and IllegalArgumentException is only printed.
   */
  public final void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedReason) {
    try {
      if (null != view) {
        adSession.addFriendlyObstruction(view, purpose, detailedReason);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }
}
