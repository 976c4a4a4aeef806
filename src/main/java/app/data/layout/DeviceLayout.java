package app.data.layout;

import android.content.res.Configuration;

import app.config.ConfigStore;
import app.data.model.Theme;
import app.util.ViewUtils;

import com.codes.app.App;

/** The device's kind of screen and where a scrolled-to row lands. */
public final class DeviceLayout {
    private static final DeviceLayout INSTANCE = new DeviceLayout();

    public static DeviceLayout getInstance() {
        return INSTANCE;
    }

    public boolean isTv() {
        int mode = App.instance.getResources().getConfiguration().uiMode & Configuration.UI_MODE_TYPE_MASK;
        return mode == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /** A scrolled-to row sits below the toolbar: its height in px. */
    public int getRowOffset() {
        return ViewUtils.dpToPx(ConfigStore.theme().map(Theme::getToolBarHeight).orElse(0));
    }
}
