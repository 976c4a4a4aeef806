/*
 * Shows one row of tiles for a configured Row. onCreate reads the row, title flag and index from
 * the fragment arguments and many flags from the theme and app config, then builds an
 * UpdateTracker for the row. loadItems picks a source (local playlists, local favorites or the
 * remote RowDataSource), and each source delivers into onRowDataLoaded. That method unwraps posts,
 * appends items to the adapter, toggles visibility and load-more, and may post a RowSelectedEvent.
 * Between onResume and onPause the fragment listens on the EventBus, and the tracker lets onResume
 * reload once for updates missed while paused.
 */
package app.rows;

import java8.util.Optional;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;
import com.codes.storage.LocalContentManager;
import com.codes.ui.view.custom.RoundRectLayout;


import app.account.UserManager;
import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.config.ConfigStore;
import app.data.model.AppConfig;
import app.config.data.Row;
import app.config.data.RowImage;
import app.data.model.Theme;
import app.config.model.DrawableFactory;
import app.core.common.Dialogs;
import app.config.state.RowSelectionState;
import app.core.base.services.ServiceRegistry;
import app.data.RowDataSource;
import app.core.api.response.ListResponse;
import app.network.ApiResponse;
import app.decoration.EpgTileDividerItemDecoration;
import app.decoration.RowDividerItemDecoration;
import app.events.FavoritesRefreshEvent;
import app.events.PlaylistUpdatedEvent;
import app.events.RecentsRefreshEvent;
import app.events.RowSelectedEvent;
import app.events.RowsIndicesEvent;
import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.catalog.Video;
import app.catalog.Visitable;
import app.core.event.tv.FooterUpdateEvent;
import app.core.ui.list.RowsAdapter;
import app.section.BaseSectionFragment;
import app.sections.home.RowsContainerFragment;
import app.thumbs.ThumbRowFragment;
import app.core.settings.DisplaySettings;
import app.util.ViewHelper;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;

/**
 * This class is to show the 2nd level Row of tiles such as Saved, Assets, Continue Watching, search. This can be overriden
 * to show the row differently.
 */
public abstract class BaseRowFragment extends BaseSectionFragment {

    /**
     * Row data, flags and theme values below are filled in onCreate from the fragment arguments and the
     * theme/app config, before any view is created.
     */
    public static final int DEFAULT_ROW_TYPE = 0;
    /**
     * Deserialized from the "param_row" argument and stays null when there are no arguments;
     * loadItems then hides the whole view and onViewCreated hides the title. Subscribers,
     * initAdapter and createItemDecoration dereference it directly, so they assume it is set.
     */
    public Row row;
    public int headerColor;
    public int defaultTitleColor;
    public boolean isPlaylistsRow;
    public boolean showDetailsIcon;
    public boolean showDetailsBackground;
    /**
     * Combined in initAdapter: a row can become a channel row when linear-channel rows are on, or
     * when the fallback is on and the row's section is named search.
     */
    public boolean isLinearChannelRow, isLinearChannelFallback;
    /**
     * Comes from the app config, not from the row. initAdapter ORs it with the section-name check,
     * and onItemClick skips recording for a search row unless it is standalone.
     */
    public boolean isSearchRow;
    /**
     * Overwritten in onCreate from "param_isEnableTitle", which Bundle.getBoolean reads as false
     * when the key is missing.
     */
    public boolean isTitleEnabled = true;
    public boolean isStandaloneRow;

    /**
     * Read from "param_index" (0 when missing) and compared with selectedRowIndex to decide
     * whether this row is the stored selection.
     */
    public Integer rowIndex = 0;
    /**
     * Copied from RowSelectionState in onCreate and on each RowsIndicesEvent; -1 means nothing is
     * selected, and the selection check needs selectedItemIndex >= 0.
     */
    public int selectedRowIndex = -1, selectedItemIndex = -1;
    public View rowHeaderLayout;
    public View epgRowDivider;
    public ImageView emptyIconView;
    public TextView emptyTextView;
    /**
     * Compared case-insensitively with the row's section name before a RowSelectedEvent is posted.
     */
    public String selectedRowTitle = "";
    /**
     * When true, setRowVisibility ignores its argument, keeps the header and the view visible, and
     * never notifies the parent container.
     */
    public boolean hideRowHeader;
    /**
     * Passed to applyTextStyle for the empty-state text view in onViewCreated.
     */
    public int titleStyle;
    /**
     * These three theme values set the border width, corner radius and stroke colour of the title
     * image layout.
     */
    public int imageWidth;
    public float imageCornerRadius;
    public int imageStrokeColor;

    /**
     * Created and registered in onCreate and unregistered in onDestroy; onPause and onResume toggle its paused flag, so it
     * must exist before either runs.
     */
    public UpdateTracker updateTracker;

    /**
     * Only inflates the layout; the view lookups happen in onViewCreated, once the inflated views
     * exist.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(com.kidzbop.plus.R.layout.fragment_row_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with registerToEventBus in onCreate; both must stay matched or the tracker outlives the
        // fragment on the bus.
        updateTracker.unregisterFromEventBus();
        super.onDestroy();
    }

    /**
     * EPG rows get a tile divider sized to the screen width minus spacing on both sides, e.g. 1080
     * px with itemSpacing 16 gives 1048. getEpgLayout().get() requires an EPG row to carry a
     * layout. Other rows use half the item spacing.
     */
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return row.isEpg()
                ? new EpgTileDividerItemDecoration(row.getEpgLayout().get(), Resources.getSystem().getDisplayMetrics().widthPixels - itemSpacing * 2)
                : row.isSquare()
                ? new RowDividerItemDecoration(itemSpacing / 2)
                : new RowDividerItemDecoration(itemSpacing / 2);
    }

    /**
     * The clicked video is recorded before the normal handling. Favorites rows record the show id,
     * and other rows record the video unless this is a non-standalone search row. Non-video items
     * and the info button record nothing.
     */
    @Override
    public void onItemClick(View view, MediaItem item) {
        // the info button does not count as watching
        if (item instanceof Video && view.getId() != com.connectsdk.R.id.info) {
            Video video = (Video) item;
            if (row.isFavorites()) {
                App.instance.services.localContentManager.addShowToRecentlyWatched(video.getId());
            } else if (!isSearchRow || isStandaloneRow) {
                App.instance.services.localContentManager.addToRecentlyWatched(video);
            }
        }
        super.onItemClick(view, item);
    }

    /**
     * Videos open ItemDetailFragment. Any other item is cast to MediaItem, so it must be one, and
     * opens SeriesFragment with the item under "param_object". The fragment replaces layoutRow and
     * joins the child back stack, which onRowDataLoaded pops when new data arrives.
     */
    @Override
    public void showDetails(Visitable item) {
        Fragment fragment;
        if (ContentType.VIDEO.matches(item)) {
            fragment = ItemDetailFragment.newInstance((Video) item);
        } else {
            MediaItem mediaItem = (MediaItem) item;
            fragment = new SeriesFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("param_object", mediaItem);
            fragment.setArguments(arguments);
        }
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(com.kidzbop.plus.R.id.layoutRow, fragment, null);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, this fragment's subscribers are off the bus; onResume reloads if the tracker saw
        // a matching update in the meantime.
        updateTracker.paused = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * The || chain stops at the first true check, so at most one reload happens. pendingUpdate is
     * cleared only when the three typed checks are all false; after a typed reload it stays set
     * until a later resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateTracker.paused = false;
        EventBus.getDefault().register(this);
        UpdateTracker tracker = updateTracker;
        if (tracker.checkUpdate(UpdateTracker.FAVORITES_UPDATED, Row::isFavorites)
                || tracker.checkUpdate(UpdateTracker.RECENTS_UPDATED, Row::isRecents)
                || tracker.checkUpdate(UpdateTracker.PLAYLISTS_UPDATED, Row::isPlaylists)
                || tracker.pendingUpdate.getAndSet(false)) {
            reload();
        }
    }

    /**
     * The empty-state and header fields are assigned before super.onViewCreated, so they are
     * already set for anything that runs during that call.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // FIXME Can this be moved to the layout so is automatically created during inflating the view?
        emptyIconView = view.findViewById(com.kidzbop.plus.R.id.emptyIconView);
        emptyTextView = view.findViewById(com.kidzbop.plus.R.id.emptyTextView);
        rowHeaderLayout = view.findViewById(com.kidzbop.plus.R.id.layoutRowHeader);
        epgRowDivider = view.findViewById(com.kidzbop.plus.R.id.view_epg_row_divider);

        super.onViewCreated(view, savedInstanceState);
        ViewHelper.setMargins(emptyIconView, itemSpacing);
        ViewUtils.applyTextStyle(emptyTextView, displaySettings.getTextStyle(), titleStyle);

        // The title area is bound only for a non-null row with titles enabled; otherwise any
        // row_title view is hidden.
        if (row != null && isTitleEnabled) {

            bindRowTitle(view);

            ImageView titleImageView = view.findViewById(com.kidzbop.plus.R.id.view_row_image);
            RoundRectLayout titleImageLayout = view.findViewById(com.kidzbop.plus.R.id.layout_row_image);

            // A missing image or URL becomes an empty string, which hides the image layout.
            String titleImageUrl = row.getImage().map(RowImage::getUrl).orElse(null);
            titleImageUrl = titleImageUrl == null ? "" : titleImageUrl;

            if (TextUtils.isEmpty(titleImageUrl)) {
                titleImageLayout.setVisibility(View.GONE);
            } else {
                // The image height is fixed to the title text size in pixels, and a missing width
                // or height defaults to that size. E.g. a 320x180 image gives an aspect ratio of
                // about 1.78.
                int defaultSize = ViewUtils.dpToPx(displaySettings.getTitleStyle().size);

                int width = row.getImage().map(RowImage::getWidth).orElse(defaultSize);
                int height = row.getImage().map(RowImage::getHeight).orElse(defaultSize);

                titleImageLayout.setVisibility(View.VISIBLE);
                titleImageLayout.getLayoutParams().height = defaultSize;
                ViewHelper.setMargins(titleImageLayout, itemSpacing, 0, 0, 0);
                titleImageLayout.setAspectRatio(width / (float) height);

                titleImageLayout.setCornerRadius(imageCornerRadius);
                titleImageLayout.setBorder(
                        imageStrokeColor,
                        imageWidth
                );

                // Load Image
                App.instance
                        .services.getImageLoader()
                        .load(titleImageUrl, titleImageView);

                // Click Handling FIXME We should create a listener class for this on view holder
                titleImageView.setOnClickListener(new OpenRowClickListener(this));
            }

        } else {
            // FIXME WE can move this into view holder and not do findViewById here
            View rowTitleView = view.findViewById(com.kidzbop.plus.R.id.row_title);
            if (rowTitleView != null) {
                rowTitleView.setVisibility(View.GONE);
            }
        }

        // The divider shows only for rows whose endpoint is getvideosegments, in any case, while
        // the theme locks orientation. epgRowDivider is used unconditionally, so the layout must
        // contain view_epg_row_divider.
        epgRowDivider.setVisibility(row != null
                && "getvideosegments".equalsIgnoreCase(row.getEndpoint())
                && themeConfig.map(Theme::isOrientationLock).orElse(false)
                ? View.VISIBLE : View.GONE);
    }

    /**
     * A null row, a missing section or a missing name all give false, and the name match ignores
     * case, so "Assets" counts.
     */
    public boolean isAssetsRow(Row rowObj) {
        return Optional.ofNullable(rowObj)
                .flatMap(Row::getSection).map(Row.Section::getName)
                .map("assets"::equalsIgnoreCase)
                .orElse(false);
    }

    /**
     * Same null-safe, case-insensitive check as isAssetsRow, matching the section name "search".
     */
    public boolean isSearchRowType(Row rowObj) {
        return Optional.ofNullable(rowObj)
                .flatMap(Row::getSection).map(Row.Section::getName)
                .map("search"::equalsIgnoreCase)
                .orElse(false);
    }

    /**
     * Receives the result from every source used by loadItems. A null payload returns without
     * touching visibility, and an empty prepared list hides the row. A DataRequestException or
     * IllegalStateException that escapes the block is logged and also hides the row.
     */
    public void onRowDataLoaded(ApiResponse<ListResponse<Visitable>> response) {
        try {
            hideLoading();

            // pop the top back stack entry, if any
            if (isAdded()) {
                FragmentManager fm = getChildFragmentManager();
                if (fm.getBackStackEntryCount() > 0) {
                    fm.popBackStack();
                }
            }

            ListResponse<Visitable> pagedList = response.getData();

            if (pagedList == null) {
                return;
            }

            /**
             * Set icon text for row
             */
            setRowIcon(pagedList.getIcon());
            setRowSubtitle(pagedList.getSubtitle());

            /**
             * Data fix for Thumb Rows
             */
            List<Visitable> visitables = ThumbRowFragment.prepareItems(pagedList, row);

            /**
             * Replace posts with their first item and drop empty posts
             */
            List<Visitable> finalList = new ArrayList<>();
            // Returning here skips the adapter update, the load-more toggle and the selection
            // event.
            if (visitables.isEmpty()) {
                Timber.w("list objects for '%s' is empty", row.getEndpoint());
                setRowVisibility(true);
                return;
            }

            // E.g. [video, post(a, b), post()] becomes [video, a].
            for (Visitable visitable : visitables) {
                if (ContentType.POST.matches(visitable) && ((MediaItem) visitable).getItems().size() > 0) {
                    finalList.add((Visitable) ((MediaItem) visitable).getItems().get(0));
                } else if (!ContentType.POST.matches(visitable)) {
                    //all other types of data are treated normally
                    finalList.add(visitable);
                }
            }

            MediaItem header = (MediaItem) Optional.ofNullable(null).orElse(null);
            if (header != null) {
                adapter.items.add(header);
            }

            adapter.items.addAll(finalList);
            // The count grows by the prepared list size, before posts are unwrapped or dropped; in
            // the example above it grows by 3 while 2 items are added.
            adapter.loadedCount += visitables.size();

            // The adapter count includes items from earlier pages, so the row hides only when
            // nothing has loaded at all.
            setRowVisibility(adapter.getItemCount() == 0);
            // Paging stays on while the counted items are below the response total; e.g. 20 of 45
            // keeps load-more enabled.
            setLoadMoreEnabled(adapter.loadedCount < response.getData().getTotal());

            try {
                adapter.notifyDataSetChanged();

                // getSection().get() assumes that a row matching the stored index always has a
                // section.
                if (selectedRowIndex == rowIndex.intValue() && selectedItemIndex >= 0 && row.getSection().get().getName().equalsIgnoreCase(selectedRowTitle))
                    EventBus.getDefault().post(new RowSelectedEvent(rowIndex, row.getSection().get().getName()));
            } catch (IllegalStateException e) {
                Timber.w("Can't notify when Recycler View Scrolling");
            }
            return;
        } catch (DataRequestException | IllegalStateException ex) {
            Timber.e(ex);
        }
        setRowVisibility(true);
    }

    @Override
    public void onLoginRequired(int action, int resource) {
        // The dialog needs an activity, so nothing happens while the fragment is detached.
        if (getActivity() != null) {
            Dialogs.showLoginDialog(getActivity(), action, resource, new RowActionCallback(this, resource));
        }
    }

    /**
     * Hides the whole view when there is no row, or when the row requires login and no user is
     * logged in. Otherwise it requests the page at offset, and every path reports to
     * onRowDataLoaded. A null LocalContentManager skips loading for every row type, because the
     * RowDataSource branch sits inside that check.
     */
    @Override
    public void loadItems(int offset) {
        if (row == null) {
            View rootView = getView();
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
            return;
        }
        if (row.requiresLogin() && !UserManager.isLoggedIn()) {
            View rootView = getView();
            if (rootView != null) {
                rootView.setVisibility(View.GONE);
            }
        } else {
            RowDataSource.Request request = new RowDataSource.Request();
            request.setOffset(offset);
            boolean isPlaylists = row.isPlaylists();
            boolean isSaved = row.isFavorites();
            if (isPlaylists || isSaved) {
                request.setCacheEnabled(false);
            }
            ServiceRegistry component = App.instance.services;
            if (component != null) {
                LocalContentManager manager = component.localContentManager;
                if (manager != null) {
                    if (isPlaylists) {
                        manager.loadPlaylists(row, request, this::onRowDataLoaded);
                    } else if (isSaved) {
                        manager.loadFavorites(row, request, this::onRowDataLoaded);
                    } else {
                        RowDataSource dataSource = component.dataSource;
                        if (dataSource != null) {
                            dataSource.loadRow(row, request, this::onRowDataLoaded);
                        }
                    }
                }
            }
        }
    }

    /**
     * With hideRowHeader set, hide is ignored. Otherwise the header is updated only while the view
     * exists, and a RowsContainerFragment parent gets setChromeHidden(!hide), so its chrome is
     * hidden while the row is shown.
     */
    public void setRowVisibility(boolean hide) {
        if (hideRowHeader) {
            if (rowHeaderLayout != null) {
                rowHeaderLayout.setVisibility(View.VISIBLE);
            }
            if (getView() != null) {
                getView().setVisibility(View.VISIBLE);
            }
        } else {
            if (getView() != null) {
                if (rowHeaderLayout != null) {
                    rowHeaderLayout.setVisibility(hide ? View.GONE : View.VISIBLE);
                }
                getView().setVisibility(hide ? View.GONE : View.VISIBLE);
            }
            Fragment parentFragment = (Fragment) getParentFragment();
            if (parentFragment instanceof RowsContainerFragment) {
                ((RowsContainerFragment) parentFragment).setChromeHidden(!hide);
            }
        }
    }

    /**
     * Left margin of the row title in bindRowTitle; it is public and non-final, so subclasses can
     * change it.
     */
    public int getRowTitleMargin() {
        return itemSpacing;
    }

    /**
     * The icon string is resolved to a drawable id, and any id of 0 or less hides the icon.
     * Nothing happens before onViewCreated has found the view.
     */
    public final void setRowIcon(String iconUrl) {
        if (emptyIconView != null) {
            //handle different types of icon url
            int iconResId = ViewUtils.getDrawableId(
                    getContext(),
                    iconUrl
            );
            if (iconResId > 0) {
                emptyIconView.setImageResource(iconResId);
                emptyIconView.setVisibility(View.VISIBLE);
            } else {
                emptyIconView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A null or empty subtitle hides the empty-state text; nothing happens before the view is
     * found.
     */
    public final void setRowSubtitle(String subtitle) {
        if (emptyTextView != null) {
            if (!TextUtils.isEmpty(subtitle)) {
                emptyTextView.setText(subtitle);
                emptyTextView.setVisibility(View.VISIBLE);
            } else {
                emptyTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs from onViewCreated only with a non-null row. A non-empty title is rendered as HTML;
     * without a title, the subtitle is mapped and styled by row kind. Click handling then depends
     * on whether the row has details or is EPG.
     */
    public void bindRowTitle(View view) {
        // FIXME Can this be moved to the layout so is automatically createdduring inflating the layout?
        TextView rowTitleView = view.findViewById(com.kidzbop.plus.R.id.row_title);

        // The left margin comes from getRowTitleMargin, the other three from itemSpacing.
        ViewHelper.setMargins(
                rowTitleView,
                getRowTitleMargin(),
                itemSpacing,
                itemSpacing,
                itemSpacing
        );

        if (rowTitleView != null) {
            // Linear-channel and standalone rows still show such a title; a row with no title and
            // no subtitle is hidden regardless.
            boolean hasInvisibleTitle = row.getAspectRatio() == null && row.isTitleHidden();

            if ((TextUtils.isEmpty(row.getTitle()) && TextUtils.isEmpty(row.getSubtitle())) || (hasInvisibleTitle && !isLinearChannelRow && !isStandaloneRow)) {
                rowTitleView.setVisibility(View.GONE);
            } else {
                if (rowHeaderLayout != null) {
                    rowHeaderLayout.setBackgroundColor(headerColor);
                }

                // color stays textColor on the HTML path and for search or assets rows, which
                // makes ConfigStore.styleTitle run later. Other rows switch to defaultTitleColor
                // and are styled only when it equals textColor.
                int color = textColor;
                boolean isSearch = isSearchRowType(row);
                boolean isAssets = isAssetsRow(row);

                CharSequence displayString = row.getTitle();
                String title = (String) Optional.ofNullable(null)
                        .orElse(row.getTitle());

                if (!TextUtils.isEmpty(title)) {
                    Timber.d("spannable: %s", title);

                    Typeface typeface = App.instance.services.getDisplaySettings().getTextStyle().typeface;
                    DisplaySettings.TextStyle metrics = App.instance.services.getDisplaySettings().getTitleStyle();
                    float titleSize = metrics.size;

                    int titleColor = ConfigStore.theme().map(Theme::getRowTitleColor).orElse(0);
                    // A title without italic, bold, font-style or font-weight markup uses the
                    // title style's typeface. The typeface, colour and size are applied to the
                    // view only on the fallback path.
                    if (!title.contains("<i>") && !title.contains("<b>") && !title.contains("font-style") && !title.contains("font-weight")) {
                        typeface = metrics.typeface;
                    }

                    // ViewUtils.fromHtml gets the theme's row title colour, which is 0 when no
                    // theme is configured.
                    CharSequence spannable = ViewUtils.fromHtml(title, 1f, titleColor);
                    if (spannable != null) {
                        displayString = spannable;
                    } else {
                        rowTitleView.setTypeface(typeface);
                        rowTitleView.setTextColor(titleColor);
                        rowTitleView.setTextSize(titleSize);
                        displayString = Html.fromHtml(title);
                    }
                } else {
                    // Search and assets rows use the title style; other rows use the HOME_ROW
                    // style with defaultTitleColor. A null subtitle, or a null from
                    // RowSubtitleMapper, shows empty text.
                    if (isSearch || isAssets) {
                        ViewUtils.applyTextStyle(rowTitleView, displaySettings.getTitleStyle(), color);
                    } else {
                        color = defaultTitleColor;
                        ViewUtils.applyTextStyle(rowTitleView, displaySettings.getStyle(DisplaySettings.Kind.HOME_ROW), color);
                    }
                    CharSequence subtitleText = Optional.ofNullable(row.getSubtitle())
                            .map(new RowSubtitleMapper(this))
                            .orElse(null);

                    displayString = (subtitleText == null ? "" : subtitleText);
                }

                rowTitleView.setText(displayString);

                if (color == textColor) {
                    ConfigStore.styleTitle(rowTitleView);
                }

                // Rows without details that are not EPG get OpenRowClickListener on the title.
                // Otherwise the title gets RowTitleClickListener and, depending on the theme, a
                // details icon button or an arrow button.
                if (row.getDetails() == null && !row.isEpg()) {
                    rowTitleView.setOnClickListener(new OpenRowClickListener(this));
                } else {
                    // Both buttons scale from the title text size; e.g. size 30 gives a details
                    // icon text size of 15, or an 18 px arrow with 10 px top padding.
                    int minHeight = displaySettings.getTitleStyle().size;
                    if (showDetailsIcon) {
                        int iconSize = minHeight / 2;
                        TextView detailsIconBtn = view.findViewById(com.kidzbop.plus.R.id.detailsIconView);
                        ViewUtils.applyTextStyle(detailsIconBtn, displaySettings.getTextStyle(), (float) iconSize);
                        int detailsSpacing = itemSpacing;
                        detailsIconBtn.setPadding(detailsSpacing, 0, detailsSpacing, 0);
                        detailsIconBtn.setOnClickListener(new DetailsClickListener(this));

                        if (showDetailsBackground) {
                            // The background is tinted from textColor at 25% alpha.
                            detailsIconBtn.setBackground(DrawableFactory.createBackground(0, 20f, 2, ViewUtils.withAlpha(textColor, .25f)));
                        }
                    } else {
                        // FIXME Can we use view binding here that picks working directly with views on the layout?
                        View arrow = view.findViewById(com.kidzbop.plus.R.id.arrowBtn);
                        double factor = 0.6;
                        int iconSize = (int) (minHeight * factor);
                        arrow.getLayoutParams().width = iconSize;
                        arrow.getLayoutParams().height = iconSize;
                        arrow.setPadding(0, minHeight / 3, 0, 0);
                        arrow.setVisibility(View.VISIBLE);

                        arrow.setOnClickListener(new SectionClickListener(this));
                    }

                    rowTitleView.setOnClickListener(new RowTitleClickListener(this));
                }
            }
        }
    }

    /**
     * Builds AdapterOptions from the row and hands them to AdapterFactory; row must be set, since
     * its aspect ratio is read directly.
     */
    @Override
    public void initAdapter() {
        // These locals shadow the fields. this.isSearchRow takes the app-config field, while
        // isSearchRow takes the section-name check.
        boolean isSearchRow = isSearchRowType(row),
                isAssetsRow = isAssetsRow(row);

        // Standalone rows never qualify as channel candidates.
        boolean possibleChannel = (isLinearChannelRow || (isLinearChannelFallback && isSearchRow)) && !isStandaloneRow;

        // a possible channel row is shown as channel unless its parent type is linear_channel
        final boolean isChannel = possibleChannel &&
                !Optional.ofNullable(row)
                        .map(Row::getParent)
                        .filter(ParentTypeFilter.INSTANCE)
                        .map(ParentTypeExtractor.INSTANCE)
                        .map("linear_channel"::equals)
                        .orElse(false);
        Float ratio = row.getAspectRatio();

        AdapterOptions options = new AdapterOptions(row);
        options.isChannel = isChannel;
        options.searchable = this.isSearchRow;
        options.aspectRatio = ratio;
        options.isEditable = false;
        // Reflects hasMoreItems at creation; later pages switch paging through setLoadMoreEnabled.
        options.loadMore = hasMoreItems();
        options.isAssets = isAssetsRow;
        // Assets rows are both flagged as assets and laid out as a grid.
        options.isGrid = isAssetsRow;
        // searchable ends true if either the app-config flag or the section-name check is true.
        options.searchable |= isSearchRow;
        adapter = AdapterFactory.create(this, options);
    }

    /**
     * Its value seeds AdapterOptions.loadMore when the adapter is built.
     */
    public abstract boolean hasMoreItems();

    public abstract void openRowPage();

    /**
     * Called after each loaded page with whether loadedCount is below the response total.
     */
    public abstract void setLoadMoreEnabled(boolean enabled);

    /**
     * Empty hook that subclasses may override.
     */
    public void onRowShown() {
    }

    /** A row selection on TV: the footer shows the selected item. */
    @Override
    public void onRowsReady() {
        // Nothing is posted when there is no RowsAdapter or its selected item is not a MediaItem.
        Object item = adapterRows().map(RowsAdapter::getSelectedItem).orElse(null);
        if (item instanceof MediaItem) EventBus.getDefault().post(new FooterUpdateEvent((MediaItem) item));
    }

    /**
     * Theme and app-config values default to 0 or false when no config exists. The arguments are
     * read before the tracker is built, because UpdateTracker takes the row, which is null without
     * arguments. The selection state read here is refreshed later by onRowsIndicesEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        headerColor = themeConfig.map(Theme::getHeaderColor).orElse(0);
        defaultTitleColor = themeConfig.map(Theme::getRowTitleColor).orElse(0);
        isPlaylistsRow = themeConfig.map(Theme::isPlaylistsRow).orElse(false);
        showDetailsIcon = themeConfig.map(Theme::isShowDetailsIcon).orElse(false);
        showDetailsBackground = themeConfig.map(Theme::isShowDetailsBackground).orElse(false);
        isLinearChannelRow = themeConfig.map(Theme::isLinearChannelRow).orElse(false);
        isLinearChannelFallback = themeConfig.map(Theme::isLinearChannelFallback).orElse(false);
        hideRowHeader = appConfig.map(AppConfig::isHideRowHeader).orElse(false);
        titleStyle = themeConfig.map(Theme::getTitleStyle).orElse(0);
        boolean orientationLock = themeConfig.map(Theme::isOrientationLock).orElse(false);

        imageWidth = themeConfig.map(Theme::getImageWidth).orElse(0);
        imageCornerRadius = themeConfig.map(Theme::getImageCornerRadius).orElse(0f);
        imageStrokeColor = themeConfig.map(Theme::getImageStrokeColor).orElse(0);

        isSearchRow = appConfig.map(AppConfig::isSearchRow).orElse(false);

        if (this.getArguments() != null) {
            row = (Row) this.getArguments().getSerializable("param_row");
            isTitleEnabled = this.getArguments().getBoolean("param_isEnableTitle");
            rowIndex = this.getArguments().getInt("param_index");
        }
        // The tracker stays on the bus from here until onDestroy, covering the paused periods when
        // this fragment's own subscribers are unregistered.
        updateTracker = new UpdateTracker(row);

        updateTracker.registerToEventBus();
        selectedRowIndex = RowSelectionState.getInstance().getRowIndex();
        selectedItemIndex = RowSelectionState.getInstance().getItemIndex();
        selectedRowTitle = RowSelectionState.getInstance().getRowTitle();
    }

    /**
     * These subscribers receive events only between onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoritesRefresh(FavoritesRefreshEvent unused) {
        // Only favorites rows react; other rows ignore the event.
        if (row.isFavorites()) {
            reload();
        }
    }

    /**
     * Only recents rows reload on this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecentsRefresh(RecentsRefreshEvent recentUpdatedEvent) {
        if (row.isRecents()) {
            reload();
        }
    }

    /**
     * Playlist rows reload only when the updated playlist is marked modified.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaylistUpdated(PlaylistUpdatedEvent event) {
        if (row.isPlaylists() && event.playlist.modified) {
            reload();
        }
    }

    /**
     * Refreshes the stored selection, then posts RowSelectedEvent when this row matches by index
     * and, case-insensitively, by section name; the match needs a present section.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRowsIndicesEvent(RowsIndicesEvent event) {
        //serie title row
        selectedRowIndex = RowSelectionState.getInstance().getRowIndex();
        selectedItemIndex = RowSelectionState.getInstance().getItemIndex();
        selectedRowTitle = RowSelectionState.getInstance().getRowTitle();

        if (selectedRowIndex == rowIndex.intValue() && selectedItemIndex >= 0 && row.getSection().get().getName().equalsIgnoreCase(selectedRowTitle))
            EventBus.getDefault().post(new RowSelectedEvent(selectedRowIndex, row.getSection().get().getName()));
    }
}
