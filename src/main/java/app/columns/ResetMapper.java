package app.columns;

import app.data.model.Theme;

public final class ResetMapper implements i.a.i0.g_2 {
    public static final ResetMapper instance = new ResetMapper();

    @Override
    public final Object apply(Object theme) {
        ((Theme) theme).isRecentEnabled();
        // The result is always false, whatever isRecentEnabled returns.
        return Boolean.FALSE;
    }
}
