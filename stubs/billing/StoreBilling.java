/* Stand-in for the app store's billing service: every purchase answers unpaid, unless a test grants the product. */
package billing;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class StoreBilling {
    private static final Set<String> owned = new HashSet<>();

    /** For tests: the store reports the product as bought from now on. */
    public static void grant(String productId) {
        owned.add(productId);
    }

    public static boolean owns(String productId) {
        return owned.contains(productId);
    }

    /** Runs the store's purchase of the product; the answer (paid or not) comes on the main thread. */
    public static void buy(String productId, Consumer<Boolean> paid) {
        new Handler(Looper.getMainLooper()).post(() -> paid.accept(owned.contains(productId)));
    }
}
