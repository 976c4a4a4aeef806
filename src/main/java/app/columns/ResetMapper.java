/*
 * Maps a Theme to Boolean.FALSE. ColumnPageFragment sets recentEnabled from this result.
 */
package app.columns;

import java8.util.function.Function;

import app.data.model.Theme;

public final class ResetMapper implements Function {
    public static final ResetMapper instance = new ResetMapper();

    @Override
    public final Object apply(Object theme) {
        ((Theme) theme).isRecentEnabled();
        return Boolean.FALSE;
    }
}
