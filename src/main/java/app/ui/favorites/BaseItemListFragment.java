/*
 * Abstract fragment that shows a horizontally scrolling RecyclerView of items and leaves fetching
 * and detail display to subclasses. onCreate reads spacing, compact, grid and text colour from the
 * optional section config. onViewCreated then builds the adapter through initAdapter, whose
 * options come from overridable hooks, and attaches it with setupRecyclerView. It then shows the
 * loading state and calls onRefresh, which empties the adapter and asks loadItems for offset 0.
 * Clicks arrive through onItemClick and handleClick, which either show details or open the item
 * after an access check.
 */
package app.ui.favorites;

import java8.util.stream.StreamSupport;
import java8.util.stream.Collectors;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.codes.app.App;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.list.ItemAdapter;
import app.section.BaseFeatureFragment;
import app.core.ui.widget.decoration.SpacingItemDecoration;
import app.core.settings.DisplaySettings;
import app.catalog.MediaItem;
import app.catalog.Visitable;
import app.core.events.ItemSelectedEvent;
import app.core.api.response.ListResponse;
import app.core.common.access.AccessChecker;
import app.core.common.config.GroupQuery;
import app.core.common.config.SectionConfig;
import app.screen.navigation.Navigator;
import app.core.common.session.SessionType;

import java.util.List;

import timber.log.Timber;

/**
 * Base abstract class for the item list fragments
 */
public abstract class BaseItemListFragment extends
    BaseFeatureFragment
    implements SwipeRefreshLayout.OnRefreshListener,
               ItemAdapter.Listener,
               AdapterFactory.ItemListener
{
    
    /**
     * Found in onViewCreated and detached from its adapter in onDestroyView.
     */
    public RecyclerView recyclerView;
    
    /**
     * Null until initAdapter runs from onViewCreated, which is why onRefresh and onResume check
     * it.
     */
    public ItemAdapter adapter;
    
    public DisplaySettings displaySettings;
    
    public RecyclerView.LayoutManager layoutManager;
    
    public boolean isGrid;
    
    /**
     * Read from section config in onCreate, 0 without config; createItemDecoration halves it.
     */
    public int itemSpacing;
    
    public int textColor;

    public boolean isCompact;
    
    private static final int DEFAULT_SPACING = 0;
    
    
    /**
     * Picks the list to show for a query response; query must be non-null. Recently watched
     * results are merged with locally stored recents. Id-filtered results keep only items passing
     * IsPlayableItemPredicate, cast to media items and mapped through a SetTextFunction built from
     * the query's id. Any other query returns the items unchanged, after optionally posting the
     * first one as selected.
     */
    public static List<Visitable> resolveItems( ListResponse<Visitable> response, GroupQuery query ) {
        List items;
        if ( query.isRecentlyWatched() ) {
            items = App.instance.services.localContentManager.mergeWithLocalRecents( response.getItems() );
        } else if ( query.isFilteredById() ) {
            // The id parameter must be a String or absent; any other type throws
            // ClassCastException here.
            String id = (String) query.getParams().get( "id" );
            items = (List) StreamSupport.stream( response.getItems() )
                .filter( IsPlayableItemPredicate.INSTANCE )
                .map( CastToMediaFunction.INSTANCE )
                .map( new SetTextFunction( id ) )
                .collect( Collectors.toList() );
        } else {
            // Side effect: when an item is present, the first one is posted as an
            // ItemSelectedEvent on the default EventBus before the items are returned; an empty
            // response posts nothing.
            if ( query.selectsFirstItem() ) {
                Object first = response.getFirst().orElse(null);
                if ( first != null ) {
                    org.greenrobot.eventbus.EventBus.getDefault().post( new ItemSelectedEvent( (Visitable) first ) );
                }
            }
            items = response.getItems();
        }
        return items;
    }
    
    @Override
    public void onRefresh() {
        Timber.d( "onRefresh" );
        
        // Resetting loadedCount together with the list makes paging start over; before the view
        // exists there is no adapter to clear.
        if ( adapter != null ) {
            adapter.items.clear();
            adapter.loadedCount = 0;
            adapter.notifyDataSetChanged();
        }
        
        this.loadItems( 0 );
    }
    
    
    public abstract void loadItems( int start );
    
    /** Loads the list again in place; while its first load still runs, that load brings the new items. */
    @Override
    public void reload() {
        if ( ! isLoading() ) onRefresh();
    }
    
    
    public RecyclerView.ItemDecoration createItemDecoration() {
    
        // Integer division: itemSpacing 10 gives 5, and 7 gives 3.
        int horizontalSpacing = itemSpacing / 2;
    
        return new SpacingItemDecoration( horizontalSpacing );
    }
    
    
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
    
        displaySettings = App.instance.services.getDisplaySettings();
    
        // sectionConfig may be empty, in which case each value falls back to its default.
        itemSpacing = sectionConfig.map( SectionConfig::getItemSpacing ).orElse( DEFAULT_SPACING );
        isCompact =  sectionConfig.map( SectionConfig::isCompact ).orElse( false );
        isGrid = sectionConfig.map( SectionConfig::isGrid ).orElse( false );
        sectionConfig.map( SectionConfig::isList ).orElse( false );
        sectionConfig.map( SectionConfig::showsCheckmarkInList ).orElse( false );
        textColor = sectionConfig.map( SectionConfig::getTextColor ).orElse( 0 );
    }
    
    
    /**
     * Defines which Query is going to be sent for a group of assets
     * @return {@link GroupQuery} or {@code null}
     */
    public GroupQuery createQuery() {
        // A null query leaves AdapterOptions.query empty for the adapter factory.
        return null;
    }
    
    
    @Override
    public void onDestroyView() {
        
        if ( recyclerView != null ) {
            // Detaching before super releases the dying view from the adapter; the field keeps the
            // adapter, and onViewCreated builds a fresh one if the view is created again.
            recyclerView.setAdapter( null );
        }
        
        super.onDestroyView();
    }
    
    

    
    
    public void handleClick( View view, Visitable item ) {

        Timber.d( "OnClick" );
        // The info view shows details even for a null item. Any other view opens the item only
        // when it is non-null and AccessChecker does not restrict it; otherwise the click does
        // nothing. The item must be a MediaItem or the cast throws.
        if ( view.getId() == com.connectsdk.R.id.info ) {
            showDetails( item );
        } else if ( item != null && ! AccessChecker.isRestricted( requireContext(), (MediaItem) item ) ) {
            openItem( (MediaItem) item );
        }
    }
    
    public void openItem( MediaItem item ) {
        Timber.d( "openObject" );
        Navigator.open( item );
    }
    
    /**
     * These hooks all default to false and are read in initAdapter to fill AdapterOptions.
     */
    public boolean isSearchable() {
        return false;
    }
    
    
    public boolean canLoadMore() {
        return false;
    }
    
    public boolean showsSuggestions() {
        return false;
    }
    
    public boolean isCached() {
        return false;
    }
    
    public void initAdapter() {
    
        // Hooks are sampled once, so changed answers only take effect on the next initAdapter
        // call.
        final boolean isCached = isCached();
        final boolean loadMore = canLoadMore();
        final boolean suggested = showsSuggestions();
        final boolean isSearchable = isSearchable();
        final GroupQuery query = createQuery();
        
        // Compact mode, header and footer are always off in these base options.
        final AdapterOptions options = new AdapterOptions();
        options.compact = false;
        options.headerEnabled = false;
        options.headerTitle = null;
        options.query = query;
        options.cached = isCached;
        options.footerEnabled = false;
        options.loadMore = loadMore;
        options.suggested = suggested;
        options.searchable = isSearchable;
        
        adapter = AdapterFactory.create( this, options );
    }
    
    
    
    
    public void setupRecyclerView( RecyclerView recyclerView ) {

        recyclerView.setLayoutManager( layoutManager = createLayoutManager() );

        recyclerView.setItemAnimator( new DefaultItemAnimator() );

        // Spacing between views
        recyclerView.addItemDecoration( createItemDecoration() );

        // Configuration / Performance
        recyclerView.setHasFixedSize( true );
        // Keeps up to 40 off-screen item views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize( 40 );
        recyclerView.setDrawingCacheEnabled( true );

        // The adapter must already exist, which onViewCreated ensures by calling initAdapter
        // first.
        recyclerView.setAdapter( adapter );
    
    }
    
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(
            getActivity(), LinearLayoutManager.HORIZONTAL, false
        );
    }
    
    @Override
    public void onItemClick( View view, MediaItem item ) {
        handleClick( view, item );
    }
    
    public abstract void showDetails( Visitable item );
    
    @Override
    public void onResume() {

        super.onResume();

        if ( adapter != null ) {
            // Every resume rebinds all rows, except when the session is in showcase mode.
            if ( App.instance.services.getSessionType().getMode() != SessionType.Mode.SHOWCASES ) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLoginRequired(int titleRes, int messageRes) {
    }

    /** Toggles the selected item's favorite state; true when handled. */
    public boolean toggleFavorite(View view) {
        return false;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        
        // The adapter must exist before setupRecyclerView attaches it, and onRefresh() then clears it and
        // loads from 0.
        initAdapter();

        // The inflated layout must contain itemsRecyclerView; otherwise setupRecyclerView receives
        // null and throws.
        recyclerView = view.findViewById( com.kidzbop.plus.R.id.itemsRecyclerView );
        setupRecyclerView( recyclerView );
    
        // start loading the data once created!
        showLoading();
        // showLoading comes first so the indicator is up before the first request starts.
        onRefresh();
    }
    
}
