/* Stand-in for the consent SDK's SpConsentLibImpl: shows a local first-layer message (no network) and reports the choice. */
package f.q.a;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.config.AppConfig;
import f.q.a.u.j.g_2;
import f.q.a.u.j.l_2;

import java.util.HashMap;
import java.util.Map;

public class f_2 implements c {
    private final b client;
    private final f.q.a.v.g_2 views;
    private View shown;

    public f_2(android.content.Context context, f.q.a.s.g_2 logger, f.q.a.r.h.f.b json, f.q.a.r.d_2 service,
            f.q.a.p.g_2 executor, f.q.a.v.g_2 views, f.q.a.n.c campaigns, f.q.a.o.f_2 consents,
            f.q.a.r.g.f_2 storage, b client, f.q.a.o.c events, f.q.a.r.h.h.d_2 urls, f.q.a.r.h.h.b env,
            f.q.a.r.h.e.b connection) {
        this.client = client;
        this.views = views;
    }

    @Override
    public void c() {
        Activity activity = views.activity.get();
        if (activity == null || activity.isFinishing()) {
            client.g(new IllegalStateException("No activity to show the consent message"));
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
        client.j(message);
    }

    private void choose(View message, String choice) {
        boolean granted = choice.equals("Accept");
        Map<String, g_2> grants = new HashMap<>();
        for (Object vendorId : AppConfig.getVendorMap().keySet()) {
            grants.put((String) vendorId, new g_2(granted));
        }
        String tcString = choice.toLowerCase() + "-all." + System.currentTimeMillis();
        l_2 consents = new l_2(new l_2.Gdpr(new l_2.Consent(tcString, grants)));
        client.c(consents);
        client.e(message);
        client.a(consents);
    }

    @Override
    public void d(String pmId, f.q.a.s.b campaign, f.q.a.u.j.i_2 type) {
        c();
    }

    @Override
    public void a(View view) {
        shown = view;
        views.activity.get().addContentView(view, new ViewGroup.LayoutParams(-1, -1));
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
    public void b() {
        if (shown != null) {
            removeView(shown);
        }
    }
}
