/*
 * Shows a two-line footer, title over subtitle, that other code fills by posting events on the
 * default EventBus. The view subscribes only while attached to a window. A FooterTextEvent puts
 * its two strings in the text views, and a FooterResetEvent blanks both by passing empty strings
 * through the same handler.
 */
package app.ui.favorites;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.footer.FooterResetEvent;
import app.events.footer.FooterTextEvent;

import com.kidzbop.plus.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** The footer of the list screens: the selected item's title and subtitle while it is on screen. */
public class FooterView extends LinearLayout {
    private final TextView title, subtitle;

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        addView(title = new TextView(context));
        addView(subtitle = new TextView(context));
        title.setId(R.id.footerTitle);
        subtitle.setId(R.id.footerSubtitle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering after attach and unregistering before the detach finishes keeps events from
        // reaching a footer that is off screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onText(FooterTextEvent event) {
        title.setText(event.title);
        subtitle.setText(event.subtitle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReset(FooterResetEvent event) {
        onText(new FooterTextEvent("", ""));
    }
}
