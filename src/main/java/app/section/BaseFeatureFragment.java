package app.section;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.config.ConfigStore;
import app.core.common.config.SectionConfig;
import app.core.config.DeviceSettings;
import app.core.config.UserSettings;
import app.data.model.AppConfig;
import app.data.model.Theme;

import java8.util.Optional;

/** Base of the app's screens: the settings they read, a loading indicator, reload and close. */
public abstract class BaseFeatureFragment extends Fragment {
    public final Optional<Theme> themeConfig = ConfigStore.theme();
    public final Optional<AppConfig> appConfig = ConfigStore.getConfig();
    public final Optional<SectionConfig> sectionConfig = ConfigStore.sectionConfig();
    public final Optional<UserSettings> userSettings = ConfigStore.userFeatures();
    public final Optional<DeviceSettings> deviceSettings = ConfigStore.deviceSettings();
    public int textColor = themeConfig.map(Theme::getTextColor).orElse(0);
    public int accentColor = themeConfig.map(Theme::getBorderColor).orElse(0);
    public int spacing = sectionConfig.map(SectionConfig::getItemSpacing).orElse(0);
    private ProgressBar progress;

    /** Shows a spinner over the screen's view. */
    public void showLoading() {
        View view = getView();
        if (progress == null && view instanceof ViewGroup) {
            progress = new ProgressBar(view.getContext());
            ((ViewGroup) view).addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (progress != null) progress.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (progress != null) progress.setVisibility(View.GONE);
    }

    /** True while the spinner shows, from showLoading until hideLoading. */
    public boolean isLoading() {
        return progress != null && progress.getVisibility() == View.VISIBLE;
    }

    /** Builds the view again, which loads the content again. */
    public void reload() {
        if (isAdded()) getFragmentManager().beginTransaction().detach(this).attach(this).commit();
    }

    /** Leaves this screen: back to the previous one, or removed when it was not stacked. */
    public void closeScreen() {
        if (!isAdded()) return;
        if (getFragmentManager().getBackStackEntryCount() > 0) getFragmentManager().popBackStack();
        else getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
