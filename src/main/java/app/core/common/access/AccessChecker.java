package app.core.common.access;

import android.content.Context;

import app.catalog.MediaItem;

import com.codes.app.App;

/** Whether an item may be opened now. */
public final class AccessChecker {

    /** True when the user lacks the item's permissions, or the item is outside its availability window. */
    public static boolean isRestricted(Context context, MediaItem item) {
        long now = System.currentTimeMillis();
        long start = item.getAvailabilityStartMillis();
        long end = item.getAvailabilityEndMillis();
        return !App.instance.services.getAccessManager().hasAccess(item.getRequiredPermissions())
                || start != -1 && now < start || end != -1 && now > end;
    }
}
