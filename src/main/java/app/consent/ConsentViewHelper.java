package app.consent;

import android.content.Context;
import android.view.View;

import f.j.a.a.a.d.a;

public class ConsentViewHelper implements ConsentStorage {

  public final Context appContext;
  public boolean hasLoaded = false;
  public boolean hasError = false;
  public f.j.a.a.a.d.b tracker = new f.j.a.a.a.d.b();
  public a viewTracker = null;
  public f.j.a.a.a.d.m.b viewStorage = null;

  public ConsentViewHelper(Context context) {
    timber.log.Timber.i("Initialized", new Object[0]);
    appContext = context;
  }

  /**
   * Null views are skipped and IllegalArgumentException is only printed.
   */
  public final void trackView(View view, f.j.a.a.a.d.g_2 vendor, String key) {
    try {
      if (null != view) {
        tracker.a(view, vendor, key);
      }
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }
}
