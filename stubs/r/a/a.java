/* Stand-in for timber.log.Timber (renamed r.a.a): logging through android.util.Log. */
package r.a;

import android.util.Log;

public final class a {
    public static final Tree d = new Tree(null);

    public static Tree c(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void a(String message, Object... args) {
            log(Log.DEBUG, message, args);
        }

        public void g(String message, Object... args) {
            log(Log.INFO, message, args);
        }

        public void k(String message, Object... args) {
            log(Log.WARN, message, args);
        }

        public void c(String message, Object... args) {
            log(Log.ERROR, message, args);
        }

        public void d(Throwable t) {
            log(Log.ERROR, Log.getStackTraceString(t));
        }

        private void log(int priority, String message, Object... args) {
            String name = tag;
            if (name == null) {
                // The default tag is the calling class: log <- a/g/k/c/d <- caller.
                name = new Throwable().getStackTrace()[2].getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
            }
            Log.println(priority, name, args.length > 0 ? String.format(message, args) : message);
        }
    }
}
