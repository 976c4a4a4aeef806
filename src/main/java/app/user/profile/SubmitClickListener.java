package app.user.profile;

import android.view.View;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import org.greenrobot.eventbus.EventBus;

import app.catalog.feed.FeedPost;
import app.events.ContentChangedEvent;

/** Sends the previewed post to the server: once it keeps it, the post lists show it at the top, and the preview closes. */
public final class SubmitClickListener implements View.OnClickListener {
    private final PreviewPostFragment fragment;

    public SubmitClickListener(PreviewPostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        App.instance.services.api.addPost(fragment.post.getText(), response -> {
            try {
                EventBus.getDefault().post(new ContentChangedEvent(true, (FeedPost) response.getData()));
                fragment.closeScreen();
            } catch (DataRequestException e) {
                e.printStackTrace();
            }
        });
    }
}
