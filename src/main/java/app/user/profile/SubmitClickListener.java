package app.user.profile;

import android.view.View;

import org.greenrobot.eventbus.EventBus;

import app.events.ContentChangedEvent;

/** Posts the previewed post: the post lists show it at the top, and the preview closes. */
public final class SubmitClickListener implements View.OnClickListener {
    private final PreviewPostFragment fragment;

    public SubmitClickListener(PreviewPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new ContentChangedEvent(true, fragment.feedModel.getItem(0)));
        fragment.closeScreen();
    }
}
