/*
 * Shows one comment: the header, author avatar, linked body, date, options menu and counts. It
 * also sends delete and report requests. Both request methods follow the same sequence. They show
 * loading, look up the named endpoint, create a request with the comment's id and post id, let the
 * service prepare it under the same name, then enqueue it. The handler wraps a callback that holds
 * this holder and the comment.
 */
package app.ui.items;

import android.text.method.LinkMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.codes.app.App;
import com.kidzbop.plus.R;

import app.api.ApiServiceImpl;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.catalog.MediaItem;
import app.catalog.comments.CommentItem;
import app.core.common.config.EndpointConfig;
import app.util.ViewHelper;
import app.util.ViewUtils;
import timber.log.Timber;

public class CommentItemView extends CommentItemBase {

    /**
     * Field initializers run after the base constructor, so itemView already exists when these
     * lookups happen.
     */
    public ImageView userImageView = itemView.findViewById(R.id.userImageView);
    public TextView bodyView = itemView.findViewById(R.id.bodyView);
    public TextView dateView = itemView.findViewById(R.id.dateView);

    public CommentItemView(ItemOptions options) {
        super(withType(options));

        ViewHelper.setPadding(bodyView, spacing, spacing, spacing, 0);
        ViewHelper.setStartPadding(dateView, spacing);
    }

    // the view type has to be set before the base constructor runs
    private static ItemOptions withType(ItemOptions options) {
        options.type = ItemViewType.COMMENT;
        return options;
    }

    @Override
    public void bind(int position, MediaItem item) {
        super.bind(position, item);

        // For items that are not comments, only what the base bind set is shown.
        if (!(item instanceof CommentItem)) return;
        CommentItem comment = (CommentItem)item;

        bindHeader(comment.getHeader());

        // The avatar image and its profile click are set only when the comment has an author;
        // without one the placeholder shows and a tap opens nothing.
        if (comment.getAuthor() != null) {
            // The placeholder drawable is passed in both branches, so the null-author case clears
            // any avatar left from a recycled row.
            imageLoader.load(comment.getAuthor().getAvatarUrl(), userImageView, R.drawable.profile_placeholder);

            userImageView.setOnClickListener(new ProfileClickListener(comment));
            ViewHelper.enlargeHitArea(userImageView);
        } else {
            imageLoader.load(null, userImageView, R.drawable.profile_placeholder);
            userImageView.setOnClickListener(null);
        }

        // The link movement method lets any clickable spans produced by formatLinkedText react to
        // taps.
        bodyView.setText(ViewUtils.formatLinkedText(comment.getBody(), mentionHandler));
        bodyView.setMovementMethod(LinkMovementMethod.getInstance());
        dateView.setText(ViewUtils.formatDate(comment.getDate()));

        // A new menu listener is installed on each bind, replacing the one from the row's previous
        // comment.
        optionsButton.setOnClickListener(new CommentMenuClickListener(this, comment));
        ViewHelper.enlargeHitArea(optionsButton);

        bindCounts(countsView, comment.getCounts(), "SPX", "SPD", "SPE");
    }

    @Override
    public <T extends CommentItem> void deleteComment(T comment) {
        Timber.d("onDelete");
        // Loading is shown before the request is queued; the callback receives this holder and the
        // comment.
        showLoading();
        ApiServiceImpl service = App.instance.services.api;
        String postId = comment.getPostId();
        String id = comment.getResolvedId();
        DeleteCommentCallback callback = new DeleteCommentCallback(this, comment);
        EndpointConfig endpoint = service.endpoints.get("delete_comment");
        ApiRequest request = service.requests.create(endpoint);
        // Both ids go through String.valueOf, so a null id is sent as the text "null" rather than
        // left out.
        request.params.put("id", String.valueOf(id));
        request.params.put("post_id", String.valueOf(postId));
        ResponseHandler handler = new ResponseHandler(callback);
        // prepare is called on the same request, under the endpoint's name, before it is enqueued.
        service.prepare("delete_comment", request);
        service.requests.enqueue(request, handler);
    }

    @Override
    public <T extends CommentItem> void reportComment(T comment) {
        showLoading();
        ApiServiceImpl service = App.instance.services.api;
        String postId = comment.getPostId();
        String id = comment.getResolvedId();
        ReportCommentCallback callback = new ReportCommentCallback(this, comment);
        EndpointConfig endpoint = service.endpoints.get("report_comment");
        ApiRequest request = service.requests.create(endpoint);
        request.params.put("post_id", String.valueOf(postId));
        request.params.put("id", String.valueOf(id));
        ResponseHandler handler = new ResponseHandler(callback);
        service.prepare("report_comment", request);
        service.requests.enqueue(request, handler);
    }
}
