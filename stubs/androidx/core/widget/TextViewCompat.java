/* Stand-in for androidx.core.widget.TextViewCompat: text auto-size through the framework TextView. */
package androidx.core.widget;

import android.widget.TextView;

public final class TextViewCompat {
    public static void setAutoSizeTextTypeUniformWithConfiguration(TextView view, int min, int max, int step, int unit) {
        view.setAutoSizeTextTypeUniformWithConfiguration(min, max, step, unit);
    }
}
