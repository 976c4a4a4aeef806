package app.core.filter;

import app.account.UserManager;
import app.config.data.Row;

import java8.util.function.Predicate;

/** Which rows a screen shows. */
public final class RowFilter {

    /** EPG rows only when epg is set; rows that need a sign-in only while signed in when signedInOnly is set. */
    public static Predicate<Row> of(boolean epg, boolean signedInOnly) {
        return row -> (epg || !row.isEpg()) && (!signedInOnly || !row.requiresLogin() || UserManager.isLoggedIn());
    }
}
