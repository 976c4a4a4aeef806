package app.session;

import java.util.concurrent.atomic.AtomicInteger;

/** State of the running app session. */
public final class SessionState {
    /** Live cast sessions. */
    public static final AtomicInteger castSessionCount = new AtomicInteger();
    /** The row a section opens at. */
    public static Integer initialRow = 0;
    private static final int ROWS = 12;
    private static final int COMPACT_ROWS = 20;

    /** How many rows a section shows at once: compact rows are smaller, so more fit; unlimited when not limited. */
    public static int getRowLimit(boolean compact, boolean limited) {
        return !limited ? Integer.MAX_VALUE : compact ? COMPACT_ROWS : ROWS;
    }
}
