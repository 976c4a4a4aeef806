/*
 * Shows one column, a Row taken from the key_column argument, as a paged RecyclerView list.
 * loadItems sends each request to playlists, favorites or the row data source, and onDataLoaded
 * appends the returned page to the adapter. While its view exists the page is registered on the
 * default EventBus, where content, favorites, comment-count and notification events add, remove or
 * redraw rows in place. Layout manager, spacing, background and pull-to-refresh follow the
 * column's grid, comments and refresh flags and the grandparent fragment.
 */
package app.columns;

import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.Visitable;
import app.catalog.cue.PollChoice;
import app.data.layout.DeviceLayout;
import app.catalog.Category;
import app.catalog.comments.CommentItem;
import app.catalog.feed.FeedPost;
import app.config.data.Row;
import app.core.config.UserSettings;
import app.config.Serializer;
import app.data.model.Theme;
import app.config.thumbnail.ThumbnailFormat;
import app.account.UserManager;
import app.core.base.services.ServiceRegistry;
import app.events.CategorySelectedEvent;
import app.events.CommentsCountEvent;
import app.events.ContentChangedEvent;
import app.events.FavoritesRefreshEvent;
import app.events.NotificationsChangedEvent;
import app.events.PollChoiceSelectedEvent;
import app.data.RowDataSource;
import app.network.ApiResponse;
import app.core.api.response.ListResponse;
import app.playback.cue.CueFragment;
import app.ui.decoration.GridSpacingDecoration;
import app.ui.decoration.LinearSpacingDecoration;
import app.ui.favorites.BaseItemListFragment;
import app.user.profile.ProfileFragment;
import app.util.NotificationHelper;
import app.util.ViewHelper;
import app.util.ViewUtils;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.codes.ui.CODESMainActivity;
import com.kidzbop.plus.R;

import com.google.gson.Gson;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

public class ColumnPageFragment extends BaseItemListFragment {
    /**
     * 30 seconds, which is 30000 ms. This is the minimum gap between forced reloads of a column
     * that is not favorites.
     */
    public static final long REFRESH_INTERVAL_MS = TimeUnit.SECONDS.toMillis(30);

    public Row column;
    public SwipeRefreshLayout refreshLayout;
    public boolean refreshEnabled;
    public boolean recentEnabled;
    /**
     * handleClick reads recentLimited and recentEnabled to decide whether a tapped video goes to
     * recently watched.
     */
    public boolean recentLimited;

    /**
     * Time of the last accepted non-favorites refresh. Starting at 0 lets the first refresh
     * through, since any current time minus 30000 is above 0.
     */
    public long lastRefreshTime = 0;

    /**
     * onRefresh sets this, and the first loadItems that reads it clears it, so only one load turns
     * caching off.
     */
    public boolean forceRefresh = false;

    @Override
    public void onRefresh() {
        // Favorites reload on every call. Both paths set forceRefresh before super.onRefresh(), so a load
        // started from it bypasses the cache.
        if (column.isFavorites()) {
            forceRefresh = true;
            super.onRefresh();
        } else {
            // Other columns reload at most once per refresh interval
            if (lastRefreshTime < System.currentTimeMillis() - REFRESH_INTERVAL_MS) {
                lastRefreshTime = System.currentTimeMillis();

                forceRefresh = true;
                super.onRefresh();
            }
        }

        // The spinner is stopped at once, also when the refresh was throttled, so a throttled
        // swipe does not leave it spinning.
        if (refreshLayout != null && refreshLayout.isEnabled()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public Row createQuery() {
        return column;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        if (column.isGrid()) {
            // Width comes from the system display metrics, not from this view. For example, 1080
            // px with itemSpacing 16 gives 1048 px, which is passed along with the format's column
            // count.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int itemWidth = screenWidth - (2 * itemSpacing);
            return new GridSpacingDecoration(column.getThumbnailFormat().getColumns(), itemWidth);
        } else {
            int orientation = RecyclerView.VERTICAL;
            return new LinearSpacingDecoration(orientation);
        }
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        // Missing user settings leave both refresh and the recent-watch limit off.
        refreshEnabled = userSettings.map(UserSettings::isRefreshEnabled).orElse(false);

        recentLimited = userSettings.map(UserSettings::isRecentLimited).orElse(false);
        // The cast expects a Boolean. ResetMapper returns FALSE, and a missing theme also gives
        // false.
        recentEnabled = (Boolean) themeConfig.map(ResetMapper.instance).orElse(false);

        if (getArguments() != null) {
            // Without arguments, column stays null and loadItems returns without loading.
            column = (Row) getArguments().getSerializable("key_column");
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        if (column.isGrid()) {
            Context context = getContext();
            // The span count equals the thumbnail format's column count, the same number the grid
            // decoration gets.
            int spanCount = column.getThumbnailFormat().getColumns();
            return new GridLayoutManager(context, spanCount);
        } else {
            Context context = getActivity();
            final boolean inverse = column.isComments();
            // Comment columns use reverse layout, so index 0 is
            // drawn at the bottom.
            return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, inverse);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_column_page, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the register call at the end of onViewCreated, so each view lifetime
        // registers exactly once and events stop once the views are gone.
        EventBus.getDefault().unregister(ColumnPageFragment.this);
    }

    @Override
    public void handleClick(View view, Visitable item) {
        // Favorites record the show by the video's id rather than the video itself. A tap on the
        // info view skips this and falls through to the checks below.
        if (column.isFavorites() && item instanceof Video && view.getId() != com.connectsdk.R.id.info) {
            App.instance.services.localContentManager.addShowToRecentlyWatched(((Video) item).getId());
        } else if (ContentType.VIDEO.matches(item) && (!recentLimited || recentEnabled)) {
            App.instance.services.localContentManager.addToRecentlyWatched((Video) item);
        } else if (ContentType.POST.matches(item) && !column.isGrid()) {
            return;
        } else if (ContentType.CUE_PACKAGE_POLL_CHOICE.matches(item)) {
            EventBus.getDefault().post(new PollChoiceSelectedEvent((PollChoice) item));
            return;
        }

        super.handleClick(view, item);
    }

    @Override
    public boolean isSearchable() {
        return true;
    }

    @Override
    public void openItem(MediaItem item) {
        if (ContentType.CATEGORY.matches(item)) {
            // Compares the column's display mode with "categories", ignoring case. No settings or
            // no mode counts as false.
            boolean useImages = column.getSettings().map(Row.Settings::getDisplayMode).map("categories"::equalsIgnoreCase).orElse(false);

            if (useImages) {
                // In that mode the category is posted as an event instead of being opened here.
                EventBus.getDefault().post(new CategorySelectedEvent((Category) item));

                if (getActivity() instanceof CODESMainActivity) {
                    CODESMainActivity mainActivity = (CODESMainActivity) getActivity();

                    // Pops one entry from the child back stack of the section fragment that the
                    // main activity shows, found by its tag. Any missing step skips the pop.
                    if (mainActivity.section != null && mainActivity.section.getTag() != null) {
                        Fragment currentSection = (Fragment) mainActivity.getFragmentManager().findFragmentByTag(mainActivity.section.getTag());

                        if (currentSection != null) {
                            currentSection.getChildFragmentManager().popBackStack();
                        }
                    }
                }

                return;
            }
        }

        super.openItem(item);
    }

    @Override
    public void loadItems(int pageIndex) {
        if (column == null) {
            return;
        }

        // A column that requires login requests nothing while logged out, so no callback runs.
        if (!column.requiresLogin() || UserManager.isLoggedIn()) {
            RowDataSource.Request options = new RowDataSource.Request();
            // The page index from the base list is used directly as the request offset.
            options.setOffset(pageIndex);

            boolean playlists = column.isPlaylists();
            boolean favorites = column.isFavorites();

            // Example: after a refresh, the next load clears forceRefresh and turns caching off.
            // The page after it uses the cache again unless the column is noCache.
            if (column.isNoCache() || forceRefresh) {
                forceRefresh = false;
                options.setCacheEnabled(false);
            }

            ServiceRegistry component = App.instance.services;

            // Playlists take precedence over favorites, and the row data source serves all other
            // columns only when it is present. Without a service registry or local content manager
            // nothing is requested.
            if (component != null && component.localContentManager != null) {
                if (playlists) {
                    component.localContentManager.loadPlaylists(column, options, ColumnPageFragment.this::onDataLoaded);
                } else if (favorites) {
                    component.localContentManager.loadFavorites(column, options, ColumnPageFragment.this::onDataLoaded);
                } else if (component.dataSource != null) {
                    component.dataSource.loadRow(column, options, ColumnPageFragment.this::onDataLoaded);
                }
            }
        }
    }

    public void setupRefresh() {
        // requireView() throws when there is no view. onViewCreated calls this only after the view
        // exists.
        refreshLayout = requireView().findViewById(R.id.swipeToRefreshLayout);

        if (refreshLayout != null) {
            // Needs both the feature flag and a refreshable column. A disabled layout also stops
            // onRefresh() from touching the spinner.
            if (refreshEnabled && column.isRefreshable()) {
                refreshLayout.setEnabled(true);
                refreshLayout.setOnRefreshListener(this);
            } else {
                refreshLayout.setEnabled(false);
            }

            // Only grid columns get itemSpacing padding on the refresh layout.
            if (column.isGrid()) {
                ViewHelper.setPadding(refreshLayout, itemSpacing);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving a notifications column while notifications are pending posts
        // NotificationsChangedEvent, which makes every registered page redraw in
        // updateNotifications.
        if (column.isNotifications() && NotificationHelper.hasPending()) {
            EventBus.getDefault().post(new NotificationsChangedEvent());
        }
    }

    public void onDataLoaded(ApiResponse<ListResponse<Visitable>> result) {
        try {
            // Runs before any check, so loading ends even when the fragment is detached or the
            // body is null.
            hideLoading();

            if (isAdded()) {
                FragmentManager fragmentManager = getChildFragmentManager();
                int backStackEntryCount = fragmentManager.getBackStackEntryCount();

                // At most one child back stack entry is popped per response.
                if (backStackEntryCount > 0) {
                    fragmentManager.popBackStack();
                }
            }

            ListResponse<Visitable> body = result.getData();

            // A null body stops here, leaving the adapter rows and hasMore as they were.
            if (body == null) {
                return;
            }

            final List<Visitable> items = resolveItems(body, column);
            Timber.d("onDataReceived: %s", Integer.valueOf(items.size()));

            if (!items.isEmpty()) {
                adapter.items.addAll(items);
                // Example: total 45, 20 rows held and 10 arrive. The size becomes 30, hasMore is
                // true, and rows 20 to 29 are announced as inserted.
                adapter.hasMore = adapter.size() < result.getData().getTotal();
                adapter.loadMoreListener = ColumnPageFragment.this;
                adapter.notifyItemRangeInserted(adapter.size() - items.size(), items.size());
            } else {
                Timber.w("list objects for '%s' is empty", column.getName());
            }
        } catch (DataRequestException e) {
            // The exception is logged, not rethrown, and rows already in the adapter stay.
            Timber.e(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContentChanged(ContentChangedEvent event) {
        if (event.added) {
            if (column.isComments()) {
                if (event.item instanceof CommentItem) {
                    CommentItem commentItem = (CommentItem) event.item;

                    // The Gson round trip puts a newly parsed CommentItem into the list instead of
                    // the event's own object.
                    Gson gson = Serializer.getGson();
                    String json = gson.toJson(commentItem);
                    commentItem = gson.fromJson(json, CommentItem.class);

                    // Comment columns use a reverse layout, so index 0 sits at the bottom, and
                    // scrolling to 0 brings the new comment into view.
                    adapter.items.add(0, commentItem);
                    adapter.notifyItemRangeInserted(0, 1);
                    recyclerView.scrollToPosition(0);
                }
            } else if (column.isPosts()) {
                Timber.d("onContentChanged: %s, type %s", event.added, column.getType());

                if (event.item instanceof FeedPost) {
                    FeedPost post = (FeedPost) event.item;

                    // Same Gson round trip as for comments, giving the list its own FeedPost.
                    Gson gson = Serializer.getGson();
                    String json = gson.toJson(post);
                    post = gson.fromJson(json, FeedPost.class);

                    if (post == null) {
                        return;
                    }

                    ThumbnailFormat format = column.getThumbnailFormat();

                    // Grid posts with packages get the square format on the post and on its first
                    // package. Posts without packages take the column's format when it differs
                    // from the cached one.
                    if (!post.getPackages().isEmpty()) {
                        if (column.isGrid()) {
                            post.setThumbnailFormat("square");
                            ((MediaItem) post.getPackages().get(0)).setThumbnailFormat("square");
                        }
                    } else if (!format.equals(post.getThumbnailFormatCache())) {
                        post.setThumbnailFormat(format.getName());
                    }

                    // A post without packages is not added to a grid_posts column, though its
                    // format may already have been set above.
                    if (post.getPackages().isEmpty() && "grid_posts".equals(column.getType())) {
                        return;
                    }

                    adapter.items.add(0, post);
                    adapter.notifyItemRangeInserted(0, 1);
                    recyclerView.scrollToPosition(0);
                }
            }
        } else {
            Timber.d("onContentChanged: %s, type %s", event.added, column.getType());

            // Removes the first entry whose id matches the removed item, ignoring case
            List items = adapter.items;
            String id = event.item.getGuid();
            int index = -1;
            // A null or empty guid on the event removes nothing.
            if (!TextUtils.isEmpty(id)) {
                for (Object entry : items) {
                    if (id.equalsIgnoreCase(((MediaItem) entry).getGuid())) {
                        index = items.indexOf(entry);
                        break;
                    }
                }
            }

            // index stays -1 when no row matched, so nothing is removed or announced.
            if (index >= 0) {
                adapter.items.remove(index);
                adapter.notifyItemRangeRemoved(index, 1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesRefresh(FavoritesRefreshEvent event) {
        // Favorites reload in full, and onRefresh() never throttles them. Other columns redraw only the
        // first row whose guid matches case-sensitively, unlike removal.
        if (column.isFavorites()) {
            onRefresh();
        } else if (adapter != null) {
            String itemId = event.itemId;

            if (!TextUtils.isEmpty(itemId)) {
                for (Object entry : adapter.items) {
                    if (itemId.equals(((MediaItem) entry).getGuid())) {
                        int indexOf = adapter.items.indexOf(entry);
                        if (indexOf != -1) {
                            adapter.notifyItemChanged(indexOf);
                        }
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        view.setBackgroundColor(Color.TRANSPARENT);

        int backgroundColor = themeConfig.map(Theme::getBackgroundColor).orElse(Color.TRANSPARENT);
        // The grandparent decides the background. Under a profile it uses the theme color, under a
        // cue it stays transparent, and anywhere else it uses the theme's background image.
        Fragment parentFragment = (Fragment) getParentFragment();
        Object parent = parentFragment != null ? parentFragment.getParentFragment() : null;

        if (parent instanceof ProfileFragment) {
            // A color is applied only if its alpha is above 0. A color with alpha 0 keeps the
            // transparent default set above.
            if (Color.alpha(backgroundColor) > 0) {
                view.setBackgroundColor(backgroundColor);
            }
        } else if (!(parent instanceof CueFragment)) {
            // Without a theme config this gives null, which skips the background image.
            Object value = themeConfig.orElse(null);

            if (value != null) {
                Theme config = (Theme) value;

                if (getContext() != null) {
                    String image = config.getBackgroundImage(getContext());

                    if (image != null) {
                        ViewUtils.applyBackground(getContext(), view, image);
                    }
                }
            }
        }

        // On TV, refreshLayout is never looked up and stays null, so onRefresh() skips the spinner.
        if (!DeviceLayout.getInstance().isTv()) {
            setupRefresh();
        }

        // Inside a cue, the list keeps bottom room equal to the poll prompt height plus
        // itemSpacing. clipToPadding false lets rows scroll into that room.
        if (getParentFragment() != null && getParentFragment().getParentFragment() instanceof CueFragment) {
            recyclerView.setClipToPadding(false);

            int promptHeight = getResources().getDimensionPixelSize(R.dimen.poll_choice_prompt_height);
            recyclerView.setPadding(
                    recyclerView.getPaddingLeft(),
                    recyclerView.getPaddingTop(),
                    recyclerView.getPaddingRight(),
                    promptHeight + itemSpacing
            );
        }

        EventBus.getDefault().register(ColumnPageFragment.this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCommentsCount(CommentsCountEvent event) {
        Timber.d("Updated Comments", new Object[0]);

        String postId = event.postId;

        // Every matching FeedPost gets the new count and is redrawn, not just the first, and guids
        // must match exactly.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MediaItem item = adapter.getItem(i);

            if (item instanceof FeedPost && item.getGuid().equals(postId)) {
                ((FeedPost) item).getCounters().setComments(event.count);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateNotifications(NotificationsChangedEvent event) {
        // Redraws every row without changing any item data.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isCached() {
        return false;
    }

    @Override
    public void showDetails(Visitable item) {}
}
