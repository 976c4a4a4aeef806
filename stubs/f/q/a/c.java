/* Stand-in for the consent SDK's SpConsentLib: c = loadMessage, d = loadPrivacyManager, a = showView, b = dispose. */
package f.q.a;

import android.view.View;

public interface c {
    void c();

    void d(String pmId, f.q.a.s.b campaign, f.q.a.u.j.i_2 type);

    void a(View view);

    void removeView(View view);

    void b();
}
