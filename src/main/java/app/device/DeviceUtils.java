/*
 * Checks whether the main display offers any mode that reaches UHD resolution, reading the display
 * service through the app instance.
 */
package app.device;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

import com.codes.app.App;

public final class DeviceUtils {

    /** True when the main display offers a mode of at least 3840x2160. */
    public static boolean isUhdSupported() {
        DisplayManager dm = (DisplayManager) App.instance.getSystemService(Context.DISPLAY_SERVICE);
        for (Display.Mode mode : dm.getDisplay(Display.DEFAULT_DISPLAY).getSupportedModes()) {
            // Sorting the two sides lets a mode reported in portrait, such as 2160x3840, still
            // count as 3840x2160.
            int w = Math.max(mode.getPhysicalWidth(), mode.getPhysicalHeight());
            int h = Math.min(mode.getPhysicalWidth(), mode.getPhysicalHeight());
            if (w >= 3840 && h >= 2160) return true;
        }
        // Reached when no mode qualifies, including when the display lists no modes at all.
        return false;
    }
}
