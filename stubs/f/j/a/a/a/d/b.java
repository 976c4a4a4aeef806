/* Stand-in for the ad-measurement SDK's AdSession: a = addFriendlyObstruction, recorded per view. */
package f.j.a.a.a.d;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class b {
    public final Map<View, g_2> obstructions = new LinkedHashMap<>();

    public void a(View view, g_2 purpose, String reason) {
        if (reason != null && reason.length() > 50) {
            throw new IllegalArgumentException("Obstruction reason longer than 50 characters");
        }
        obstructions.put(view, purpose);
    }
}
