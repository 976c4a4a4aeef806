/* Stand-in for the consent SDK's SpClient: the app's callbacks (onAction, onSpFinished, onConsentReady, onError, ...). */
package f.q.a;

import android.view.View;

public interface b {
    f.q.a.u.d_2 f(View view, f.q.a.u.d_2 action);

    void a(f.q.a.u.j.l_2 consents);

    void c(f.q.a.u.j.l_2 consents);

    void g(Throwable error);

    void h(f.q.a.p.h.b message, a controller);

    void j(View view);

    void d(String error);

    void e(View view);
}
