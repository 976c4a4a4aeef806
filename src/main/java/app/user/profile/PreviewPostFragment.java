/*
 * Renders a draft post as it would appear in the feed. onCreate takes the PostDraft from the
 * arguments and closes the screen if the bundle lacks one; onViewCreated sets up the toolbar, back
 * and post buttons and a vertical list, then builds one FeedPost from the draft, with link, image
 * or video attachments or a repost as its packages, and adds it to the list. onPause and onResume
 * pass the host observable, when present, to ConnectingConsumer and RefreshConsumer respectively.
 */
package app.user.profile;

import java8.util.Optional;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.account.UserManager;
import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.list.ItemAdapter;
import app.analytics.Analytics;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.feed.FeedPost;
import app.catalog.feed.ImageItem;
import app.catalog.media.MediaAttachment;
import app.catalog.post.PostDraft;
import app.columns.PostEditor;
import app.data.model.Theme;
import app.rows.BackClickListener;
import app.section.RefreshConsumer;
import app.section.ConnectingConsumer;
import app.section.ToolBarFragment;
import app.util.ViewHelper;
import app.util.ViewUtils;
import app.ui.decoration.LinearSpacingDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;

public class PreviewPostFragment extends ToolBarFragment implements AdapterFactory.ItemListener {
    public static final int ZERO = 0;
    public ItemAdapter feedModel;
    public LinearLayoutManager layoutManager;
    public RecyclerView itemsRecyclerView;
    public PostDraft post;
    public int textColor;
    public boolean isLoaded = false;

    public PreviewPostFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without a theme the text color falls back to 0.
        this.textColor = themeConfig.map(Theme::getTextColor).orElse(0);
        if (this.getArguments() != null) {
            this.post = (PostDraft) this.getArguments().getSerializable("key_post");
            // post also stays null when there are no arguments; onViewCreated checks for null
            // before building anything.
            if (this.post == null) {
                Timber.e("Error at creating fragment: Post is Empty");
                closeScreen();
            }
        }
        Objects.requireNonNull(App.instance.services.analytics());
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_preview_post, viewGroup, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Optional hostListener = hostObservable();
        ConnectingConsumer action = ConnectingConsumer.INSTANCE;
        Object value = hostListener.orElse(null);
        if (value != null) {
            action.accept(value);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Optional hostListener = hostObservable();
        RefreshConsumer action = RefreshConsumer.INSTANCE;
        Object value = hostListener.orElse(null);
        if (value != null) {
            action.accept(value);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        String repostText = null;
        String authorId;
        super.onViewCreated(view, bundle);
        // Covers the null draft case from onCreate, so nothing below needs to null-check post.
        if (this.post == null) return;
        this.title = getString(R.string.preview_post_title);
        setupToolBar(view);
        Object themeValue = themeConfig.orElse(null);
        if (themeValue != null) {
            Theme theme = (Theme) themeValue;
            if (getContext() != null) {
                String background = theme.getBackgroundUrl(getContext());
                if (background != null) {
                    ViewUtils.applyBackground(getContext(), view, background);
                }
            }
        }
        View backView = view.findViewById(R.id.ivLeft);
        backView.setVisibility(View.VISIBLE);
        backView.setOnClickListener(new BackClickListener(this));
        TextView textView = (TextView) view.findViewById(R.id.submitView);
        ViewUtils.applyTextStyle(textView, styleSettings.getTextStyle());
        ViewHelper.setPadding(textView, sidebarState);
        textView.setTextColor(this.textColor);
        // The post button reuses the toolbar text style and the theme text color, and is wired to
        // SubmitClickListener.
        textView.setText(ViewUtils.formatLabel(getString(R.string.post)));
        textView.setOnClickListener(new SubmitClickListener(this));
        this.itemsRecyclerView = (RecyclerView) view.findViewById(R.id.itemsRecyclerView);
        this.layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.itemsRecyclerView.setLayoutManager(this.layoutManager);
        this.itemsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        RecyclerView recyclerView = this.itemsRecyclerView;
        recyclerView.addItemDecoration(new LinearSpacingDecoration(1));
        this.itemsRecyclerView.setHasFixedSize(true);
        // Keeps up to 40 off-screen item views cached for reuse.
        this.itemsRecyclerView.setItemViewCacheSize(40);
        this.itemsRecyclerView.setDrawingCacheEnabled(true);
        // All extras are switched off so the list shows just the post, without header, footer,
        // empty message, comments, share, autoplay or editing.
        AdapterOptions options = new AdapterOptions(null);
        options.headerEnabled = false;
        options.footerEnabled = false;
        options.headerTitle = null;
        options.emptyMessage = null;
        options.isGrid = false;
        options.autoPlay = false;
        options.showComments = false;
        options.showShare = false;
        options.isEditable = false;
        this.feedModel = AdapterFactory.create(this, options);
        this.itemsRecyclerView.setAdapter(this.feedModel);
        ItemAdapter itemAdapter = this.feedModel;
        if (this.post.getAuthor() != null) {
            // authorId is null when the draft has no author; it is stored as the post's category,
            // not as its author.
            authorId = this.post.getAuthor().getResolvedId();
        } else {
            authorId = null;
        }
        FeedPost feedPost = new FeedPost();
        feedPost.setText(this.post.getText());
        feedPost.setCategory(authorId);
        // The creation time is the current epoch time in whole seconds, e.g. 5,250 ms becomes "5".
        feedPost.setCreatedAt(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())));
        feedPost.setId("-1");
        feedPost.setHashTags(Collections.emptySet());
        // The displayed author is the signed-in user read from currentUser, which is null when
        // nobody is signed in.
        feedPost.setAuthor(UserManager.currentUser.getValue());
        // Type names are compared case-insensitively with the PostType enum names, so link and
        // LINK both match.
        if (PostEditor.PostType.LINK.name().equalsIgnoreCase(this.post.getType())) {
            feedPost.setPackages(Collections.singletonList(this.post.getLinkItem()));
        }
        if (PostEditor.PostType.IMAGE.name().equalsIgnoreCase(this.post.getType()) || PostEditor.PostType.VIDEO.name().equalsIgnoreCase(this.post.getType())) {
            if (this.post.getAttachments() != null) {
                ArrayList<MediaItem> arrayList = new ArrayList<>();
                // Each attachment becomes a Video or an ImageItem depending on isVideo, keeping
                // the draft's order.
                for (MediaAttachment attachment : this.post.getAttachments()) {
                    if (attachment.isVideo()) {
                        Video video = new Video();
                        video.setVideoUrl(attachment.getUrl());
                        video.setThumbnailUrl(attachment.getThumbnailUrl());
                        arrayList.add(video);
                    } else {
                        ImageItem imageItem = new ImageItem();
                        // The full image URL doubles as the thumbnail.
                        imageItem.setThumbnailUrl(attachment.getUrl());
                        imageItem.setImageUrl(attachment.getUrl());
                        int rotation = attachment.getRotation();
                        // Rotated images swap width and height
                        if (rotation == 90 || rotation == 270) {
                            // e.g. a 640 by 480 attachment rotated 90 gives "480x640"; a rotation
                            // of 0 or 180 keeps "640x480".
                            imageItem.setDimensions(String.format("%1$sx%2$s", new Object[]{Integer.valueOf(attachment.getHeight()), Integer.valueOf(attachment.getWidth())}));
                        } else {
                            imageItem.setDimensions(String.format("%1$sx%2$s", new Object[]{Integer.valueOf(attachment.getWidth()), Integer.valueOf(attachment.getHeight())}));
                        }
                        arrayList.add(imageItem);
                    }
                }
                // An empty result leaves the packages untouched rather than setting an empty list.
                if (!arrayList.isEmpty()) {
                    feedPost.setPackages(arrayList);
                }
            }
        }
        FeedPost repost = this.post.getRepost();
        // A repost replaces any packages set above with a single item: the reposted post itself
        // when it has no packages, otherwise its first package.
        if (repost != null) {
            if (repost.getPackages().isEmpty()) {
                feedPost.setPackages(Collections.singletonList(repost));
            } else {
                feedPost.setPackages(Collections.singletonList((MediaItem) repost.getPackages().get(ZERO)));
            }
            String text = feedPost.getText();
            String repostAuthor = repost.getAuthor().getDisplayName();
            repostText = repost.getText();
            // e.g. text Hi, author Ann and repost text Great give Hi, a blank line, <b>Reposting
            // from Ann:</b>, a newline and "Great"; when the repost text already contains the
            // Reposting from marker, empty quotes are used so an earlier repost is not quoted
            // again.
            feedPost.setText(String.format("%1$s%2$s %3$s:</b>\n\"%4$s\"", new Object[]{text, "\n\n<b>Reposting from", repostAuthor, repostText.contains("\n\n<b>Reposting from") ? "" : repostText}));
        }
        // The built post is the one item added to the list.
        itemAdapter.items.add(feedPost);
    }

    /**
     * Item changes and clicks are ignored, so the preview only displays the post.
     */
    @Override
    public void onItemsChanged(int start, int count) {
    }

    @Override
    public void onItemClick(View view, MediaItem mediaItem) {
    }
}
