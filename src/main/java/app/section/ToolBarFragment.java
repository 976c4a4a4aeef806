/*
 * Base fragment that styles a top toolbar from theme settings. onCreate copies theme values into
 * fields, and setupToolBar, which needs those fields, applies them to a root view in this order:
 * background and height, then either a title image or a styled text title, then the colored strip.
 * Whichever title view is shown gets aligned through alignToolBarItem and gets a
 * NavigationClickListener. hostObservable exposes the activity only when it implements
 * ToolbarHost.
 */
package app.section;

import java8.util.Optional;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.util.ViewUtils;
import app.data.model.Theme;
import app.core.settings.DisplaySettings;
import app.config.ConfigStore;
import app.util.ViewHelper;

public abstract class ToolBarFragment extends BaseFeatureFragment {

    public String title;
    public DisplaySettings styleSettings = App.instance.services.getDisplaySettings();
    /**
     * A nonzero drawable resource here makes setupToolBar show an image title instead of the text
     * title.
     */
    public int titleIconRes = 0;
    public int sidebarIndex;
    public int sidebarState;
    public int stripHeight;
    public int toolBarHeight;
    public int stripColor;
    public boolean showStrip;
    public String toolBarStyle;
    public String iconAlignment;
    public String titleAlignment;

    public static final int UNSET = 0;

    /**
     * This passes null to Optional.ofNullable when getActivity() is not a ToolbarHost.
     */
    public Optional<ToolbarHost> hostObservable() {
        return Optional.ofNullable(getActivity() instanceof ToolbarHost ? (ToolbarHost) getActivity() : null);
    }

    public void alignToolBarItem(View view, String alignment) {
        // A null alignment leaves the view's current layout params untouched.
        if (alignment == null) return;
        // New WRAP_CONTENT params replace the view's existing ones, so any earlier size or margin
        // set on the view is dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // "left" places the view after the left scroll buttons and "right" places it before the
        // right ones, both centered vertically. Any other non-null string centers it in the
        // parent.
        switch (alignment) {
            case "left":
                layoutParams.addRule(RelativeLayout.END_OF, R.id.leftToolBarScrollButtons);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            case "right":
                layoutParams.addRule(RelativeLayout.START_OF, R.id.rightToolBarScrollButtons);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                break;
            default:
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                break;
        }
        view.setLayoutParams(layoutParams);
    }

    public void setupToolBar(View rootView) {
        DisplaySettings.TextStyle textStyle;
        if (rootView != null) {
            View toolbarLayout = rootView.findViewById(R.id.codes_tool_bar);
            if (toolbarLayout != null) {
                // A style is applied only when a style name is set and getContext() is non-null.
                if (toolBarStyle != null && getContext() != null) {
                    ViewUtils.applyBackground(getContext(), toolbarLayout, toolBarStyle);
                }

                // A height of 0 counts as unset, so the theme cannot force a zero height. A value
                // like 120 sets the layout height to 120 pixels.
                if (toolBarHeight != UNSET) {
                    toolbarLayout.getLayoutParams().height = toolBarHeight;
                }
            }
        }
        // Icon branch: the text title is hidden and the image title is shown, aligned by
        // iconAlignment.
        if (titleIconRes != UNSET) {
            View textView = rootView.findViewById(R.id.tvToolBarTitle);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }

            ImageView toolbarImage = rootView.findViewById(R.id.ivToolBarTitle);
            toolbarImage.setVisibility(View.VISIBLE);
            toolbarImage.setImageResource(titleIconRes);

            alignToolBarItem(toolbarImage, iconAlignment);

            toolbarImage.setOnClickListener(new NavigationClickListener(this));
        } else {
            // Text branch: the image title is hidden, and the text title gets the title text, the
            // style and titleAlignment.
            ViewHelper.setVisibility(rootView, R.id.ivToolBarTitle, View.GONE);
            textStyle = App.instance.services.getDisplaySettings().getToolBarTitleStyle();
            TextView tvToolBarTitle = rootView.findViewById(R.id.tvToolBarTitle);


            if (tvToolBarTitle != null) {

                tvToolBarTitle.setText(title);

                ViewUtils.applyTextStyle(tvToolBarTitle, textStyle);

                // The text auto-sizes between 8sp and the style's maxTextSize in 1sp steps. For
                // example, a max of 20 allows sizes 8 through 20 sp.
                androidx.core.widget.TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvToolBarTitle, 8, textStyle.maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);

                // This runs after applyTextStyle, so anything styleTitle sets is applied last.
                ConfigStore.styleTitle(tvToolBarTitle);

                alignToolBarItem(tvToolBarTitle, titleAlignment);

                tvToolBarTitle.setOnClickListener(new NavigationClickListener(this));

                tvToolBarTitle.setVisibility(View.VISIBLE);

                ViewHelper.applyClickEffect(tvToolBarTitle);
            }
        }

        View stripView = rootView.findViewById(R.id.toolBarStrip);
        if (stripView != null) {
            // When showStrip is false the strip is hidden, whatever its height and color. When
            // shown, stripHeight is used as pixels, so the fallback of 0 gives a strip with no
            // height.
            if (showStrip) {
                stripView.setVisibility(View.VISIBLE);
                stripView.setBackgroundColor(stripColor);
                stripView.getLayoutParams().height = stripHeight;
            } else {
                stripView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The UNSET, false and null fallbacks here are the values setupToolBar treats as unset.
        sidebarIndex = themeConfig.map(Theme::getSidebarIndex).orElse(UNSET);
        sidebarState = themeConfig.map(Theme::getSidebarState).orElse(UNSET);
        stripHeight = themeConfig.map(Theme::getStripHeight).orElse(UNSET);
        toolBarHeight = themeConfig.map(Theme::getToolBarHeight).orElse(UNSET);
        showStrip = themeConfig.map(Theme::isShowStrip).orElse(false);
        stripColor = themeConfig.map(Theme::getStripColor).orElse(UNSET);
        toolBarStyle = themeConfig.map(Theme::getToolBarStyle).orElse(null);
        titleAlignment = themeConfig.map(Theme::getTitleAlignment).orElse(null);
        iconAlignment = themeConfig.map(Theme::getIconAlignment).orElse(null);
    }
}
