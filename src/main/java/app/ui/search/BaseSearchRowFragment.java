/*
 * Base fragment for a single search-results row. onCreate reads the title, search key and optional
 * video type from the arguments and builds a SectionRequest. Subclasses implement loadItems, and
 * their results come back through onSearchResults. That callback appends each page to the shared
 * adapter, shows or hides the row and title, and reports success or failure to the StateObserver
 * listener. onRowsReady posts the adapter's selected item on the event bus.
 */
package app.ui.search;

import java8.util.Optional;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.network.ApiResponse;
import app.catalog.Visitable;
import app.config.ConfigStore;
import app.core.api.response.ListResponse;
import app.core.common.Dialogs;
import app.core.common.SectionRequest;
import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.list.RowsAdapter;
import app.section.BaseSectionFragment;
import app.core.settings.DisplaySettings;

import java.util.List;

import timber.log.Timber;

public abstract class BaseSearchRowFragment extends BaseSectionFragment {

    /**
     * Item count that means "no results"; onSearchResults and setEmptyState compare sizes against
     * it.
     */
    private static final int NONE  = 0;

    /**
     * Search term read from "param_key"; the subclasses' loadItems pass it to the api.
     */
    public String key;

    /**
     * Text put into titleView in onViewCreated.
     */
    public String title;

    /**
     * Read from "param_video_type"; the episode search passes it to the api.
     */
    public String videoType;

    /**
     * Told true after a non-empty page and false after an empty or failed one.
     */
    public SearchFragment.StateObserver listener;

    /**
     * Passed as the query only by the compact/grid adapter built in initAdapter.
     */
    public SectionRequest searchRequest;

    /**
     * Starts hidden in onViewCreated and is made visible only when results arrive.
     */
    public TextView titleView;

    /**
     * May stay null if the layout has no header view, so setEmptyState checks it first.
     */
    public View rowHeader;

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString("param_title");
            key = args.getString("param_key");

            // Reads the argument only when it is present, so a missing key leaves any value
            // already in videoType.
            if (null != args.getString("param_video_type")) {
                videoType = args.getString("param_video_type");
            }
        }

        // Rebuilt on each creation with the single "search"/"rows"/0 parameter.
        searchRequest = new SectionRequest();
        searchRequest.addParam(new SectionRequest.Param("search", "rows", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, because the framework adds the returned view to the
        // container.
        return inflater.inflate(com.kidzbop.plus.R.layout.fragment_row_list, container, false);
    }

    /**
     * Selecting an item opens nothing here; the episode and show searches override this.
     */
    @Override
    public void showDetails(Visitable video) {
        //DO NOTHING
    }

    @Override
    public void onLoginRequired(int titleRes, int messageRes) {
        // The listener ignores the button pressed and opens the login/register screen.
        Dialogs.showLoginDialog(getActivity(), titleRes, messageRes,
                new SearchLoginListener(this, messageRes));
    }

    @Override
    public void initAdapter() {
        // Compact and grid rows get a fixed compact adapter that carries searchRequest; other rows
        // keep the section's default adapter.
        if (isCompact || isGrid) {
            AdapterOptions options = new AdapterOptions(null);
            options.compact = true;
            options.favorites = false;
            options.headerTitle = null;
            options.query = searchRequest;
            options.showTitles = true;
            options.showDescriptions = false;
            options.autoScroll = false;
            options.focusable = true;
            options.loop = false;
            adapter = AdapterFactory.create(this, options);
        } else {
            super.initAdapter();
        }
    }

    // post the selected item, if there is one
    @Override
    public void onRowsReady() {
        // A null adapter or one that is not a RowsAdapter gives an empty Optional. A null selected
        // item also ends empty, because map turns a null result into empty.
        Optional selected = Optional.ofNullable(adapter)
                .filter(SearchItemPredicate.INSTANCE)
                .map(SearchItemCaster.INSTANCE)
                .map(x -> ((RowsAdapter) x).getSelectedItem());
        PostEventConsumer consumer = PostEventConsumer.INSTANCE;
        //Only post when an item is present
        Object item = selected.orElse(null);
        if (item != null) {
            // PostEventConsumer casts the item to MediaItem and wraps it in an ItemSelectedEvent
            // on the default bus.
            consumer.accept(item);
        }
    }

    /**
     * true hides the header and the row's view, false shows them; nothing changes while it is null.
     */
    public void setEmptyState(boolean state) {
        // Does nothing before the view exists. The header is checked on its own because
        // onViewCreated may leave it null.
        if (null != getView()) {
            if (rowHeader != null) {
                rowHeader.setVisibility(state ? View.GONE : View.VISIBLE);
            }

            if (null != getView()) {
                getView().setVisibility(state ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    public boolean canLoadMore() {
        // Paging is limited by adapter.hasMore, which onSearchResults sets, not by this method.
        return true;
    }

    // search result callback
    public void onSearchResults(ApiResponse<ListResponse<Visitable>> response) {
        try {
            // Runs before any branch, so the loading state clears on success, on empty results and
            // on failure.
            hideLoading();
            List items = response.getData().getObjects();

            // Only a non-empty page takes this path; an empty list falls through to the failure
            // handling below.
            if (items.size() > NONE) {
                if (null != getView()) {
                    getView().setVisibility(View.VISIBLE);
                }
                if (null != titleView) {
                    titleView.setVisibility(View.VISIBLE);
                }
                // Appends rather than replaces, so each loaded page adds to the rows already
                // shown.
                adapter.items.addAll(items);
                // Stays true until the adapter reaches the total, e.g. getItemCount() of 20 against a total
                // of 50 keeps hasMore true.
                adapter.hasMore = adapter.getItemCount() < response.getData().getTotal();
                // Lets the adapter call back into this fragment when it needs the next page.
                adapter.loadMoreListener = this;
                adapter.notifyDataSetChanged();
                //Update empty state
                setEmptyState(adapter.getItemCount() == NONE);

                //Notify candidate listener, if it exists
                if (null != listener) {
                    listener.onSearchStateChanged(true);
                }
                // Returning here keeps a good page from reaching the hiding code below.
                return;
            }
            Timber.w("list objects for search show is empty");
        } catch (DataRequestException e) {
            e.printStackTrace();
        }

        //Fail, remove preview
        if (null != getView()) {
            // Reached for an empty list or a DataRequestException. In either case the row is
            // hidden and the listener is told false.
            getView().setVisibility(View.GONE);
        }

        // Update empty state
        setEmptyState(true);

        // Notify candidate listener, if it exists
        if (null != listener) {
            // With SearchStateListener, false leaves an unsettled search unsettled and schedules
            // the title to hide after 2000 ms.
            listener.onSearchStateChanged(false);
        }
    }

    @Override
    public boolean showsSuggestions() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up here because setEmptyState needs it, and it stays null if the layout lacks
        // that id.
        rowHeader = view.findViewById(com.kidzbop.plus.R.id.layoutRowHeader);
        // A focused card hands its D-pad and MENU keys to the row, as the row's own view does.
        recyclerView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { child.setOnKeyListener(keyListener); }
            public void onChildViewRemoved(View parent, View child) { }
        });

        //Cache Display Settings
        DisplaySettings.TextStyle settings = App.instance.services.getDisplaySettings().getTitleStyle();

        //set title
        titleView = (TextView) view.findViewById(com.kidzbop.plus.R.id.row_title);
        // The typeface and size come from the app-wide title style read just above.
        if (null != titleView) {
            titleView.setText(title);
            titleView.setTypeface(settings.typeface);
            titleView.setTextSize(settings.size);
            // Zero means no row colour was configured, so the title falls back to white.
            if (0 != textColor) {
                titleView.setTextColor(textColor);
            } else {
                titleView.setTextColor(Color.WHITE);
            }

            // The same itemSpacing is used on all four sides.
            titleView.setPadding(
                    itemSpacing,
                    itemSpacing,
                    itemSpacing,
                    itemSpacing);

            // Runs after the local styling, so any property it sets replaces the ones above.
            ConfigStore.styleTitle(titleView);
            //Initial State is Hidden
            titleView.setVisibility(View.GONE);
        }
    }
}
