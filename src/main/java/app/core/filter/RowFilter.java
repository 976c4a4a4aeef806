package app.core.filter;

import app.account.UserManager;
import app.config.data.Row;

import i.a.i0.n_2;

/** Which rows a screen shows. */
public final class RowFilter {

    /** EPG rows only when epg is set; rows that need a sign-in only while signed in when signedInOnly is set. */
    public static n_2<Row> of(boolean epg, boolean signedInOnly) {
        return row -> (epg || !row.isEpg()) && (!signedInOnly || !row.requiresLogin() || UserManager.isLoggedIn());
    }
}
