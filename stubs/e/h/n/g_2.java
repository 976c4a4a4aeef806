/* Stand-in for androidx.core.widget.TextViewCompat (renamed e.h.n.g_2). */
package e.h.n;

import android.widget.TextView;
import androidx.core.widget.TextViewCompat;

public final class g_2 {
    public static void l(TextView view, int min, int max, int step, int unit) {
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, min, max, step, unit);
    }
}
