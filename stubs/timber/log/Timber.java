/* Stand-in for timber.log.Timber: logging through android.util.Log. */
package timber.log;

import android.util.Log;

public final class Timber {
    /**
     * Every call logs straight through android.util.Log in this stub, unlike Timber, which drops
     * messages until a tree has been planted.
     */
    private static final Tree TREE_OF_SOULS = new Tree(null);

    public static void d(String message, Object... args) {
        TREE_OF_SOULS.log(Log.DEBUG, message, args);
    }

    public static void i(String message, Object... args) {
        TREE_OF_SOULS.log(Log.INFO, message, args);
    }

    public static void w(String message, Object... args) {
        TREE_OF_SOULS.log(Log.WARN, message, args);
    }

    public static void e(String message, Object... args) {
        TREE_OF_SOULS.log(Log.ERROR, message, args);
    }

    public static void e(Throwable t) {
        TREE_OF_SOULS.log(Log.ERROR, Log.getStackTraceString(t));
    }

    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        Tree(String tag) {
            this.tag = tag;
        }

        public void d(String message, Object... args) {
            log(Log.DEBUG, message, args);
        }

        public void i(String message, Object... args) {
            log(Log.INFO, message, args);
        }

        public void w(String message, Object... args) {
            log(Log.WARN, message, args);
        }

        public void e(String message, Object... args) {
            log(Log.ERROR, message, args);
        }

        public void e(Throwable t) {
            log(Log.ERROR, Log.getStackTraceString(t));
        }

        private void log(int priority, String message, Object... args) {
            String name = tag;
            if (name == null) {
                // The default tag is the calling class: log <- d/i/w/e <- caller.
                name = new Throwable().getStackTrace()[2].getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
            }
            Log.println(priority, name, args.length > 0 ? String.format(message, args) : message);
        }
    }
}
