package app.consent;

import android.content.Context;
import android.view.View;

import com.iab.omid.library.adsession.*;
import com.iab.omid.library.adsession.media.*;

public class ConsentViewHelper implements ConsentStorage {

  public final Context appContext;
  public boolean hasLoaded = false;
  public boolean hasError = false;
  public AdSession tracker = new AdSession();
  public AdEvents viewTracker = null;
  public MediaEvents viewStorage = null;

  public ConsentViewHelper(Context context) {
    timber.log.Timber.i("Initialized", new Object[0]);
    appContext = context;
  }

  /**
   * Null views are skipped and IllegalArgumentException is only printed.
   */
  public final void trackView(View view, FriendlyObstructionPurpose vendor, String key) {
    try {
      if (null != view) {
        tracker.addFriendlyObstruction(view, vendor, key);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }
}
