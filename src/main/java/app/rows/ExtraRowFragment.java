/*
 * Ties a toolbar host to this fragment's lifecycle and turns the left image into a back button.
 * onPause hands a non-null host to ClearToolbarConsumer, and onResume hands it to
 * LeftToolbarShownConsumer. onCreate copies header paddings and a row display mode from the theme.
 */
package app.rows;

import java8.util.Optional;

import android.os.Bundle;
import android.view.View;

import app.data.model.Theme;
import app.section.ToolBarFragment;
import app.section.ToolbarHost;
import app.util.ViewHelper;

/**
 * Toolbar fragment that reads the row header paddings and display mode from the theme.
 */
public class ExtraRowFragment extends ToolBarFragment {

    /**
     * Each of these values is 0 when the theme has none.
     */
    public int rowDisplayMode;
    public int headerPaddingStart;
    public int headerPaddingEnd;
    public int headerPaddingTop;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        headerPaddingStart = themeConfig.map(Theme::getHeaderPaddingStart).orElse(0);
        headerPaddingEnd = themeConfig.map(Theme::getHeaderPaddingEnd).orElse(0);
        headerPaddingTop = themeConfig.map(Theme::getHeaderPaddingTop).orElse(0);
        rowDisplayMode = themeConfig.map(Theme::getRowDisplayMode).orElse(0);


    }

    @Override
    public void onPause() {
        super.onPause();
        // The host value is cast to ToolbarHost, so whatever hostObservable holds must be one.
        Optional host = hostObservable();
        ClearToolbarConsumer consumer = ClearToolbarConsumer.INSTANCE;
        Object value = host.orElse(null);
        // The host value reaches ClearToolbarConsumer only when non-null; an empty host is a no-op.
        if (value != null) {
            consumer.accept((ToolbarHost) value);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Optional host = hostObservable();
        LeftToolbarShownConsumer consumer = LeftToolbarShownConsumer.INSTANCE;
        Object value = host.orElse(null);
        // Mirrors onPause with LeftToolbarShownConsumer, again only for a non-null value.
        if (value != null) {
            consumer.accept((ToolbarHost) value);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The back listener is attached only when the layout has ivLeft; applyClickEffect is
        // called either way.
        View ivLeft = view.findViewById(com.kidzbop.plus.R.id.ivLeft);
        BackClickListener backClickListener = new BackClickListener(this);
        if (ivLeft != null) {
            ivLeft.setOnClickListener(backClickListener);
        }
        ViewHelper.applyClickEffect(ivLeft);
    }

    /**
     * Empty hook; binds nothing here.
     */
    public void bindRowView(View view, String displayString) {

    }
}
