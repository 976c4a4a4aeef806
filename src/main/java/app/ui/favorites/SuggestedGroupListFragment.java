/*
 * Extends GroupListFragment with a second horizontal list of suggested items. loadItems passes the
 * configured maximum item count into show and collection requests and leaves every other type to
 * the parent's request. onPlaylistsLoaded lets the parent fill the main list first and then
 * refills the suggested adapter from the same response. onViewCreated builds that adapter and its
 * RecyclerView after the parent's setup, and styles the suggested title.
 */
package app.ui.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.list.ItemAdapter;
import app.core.ui.widget.decoration.SpacingItemDecoration;
import app.core.settings.DisplaySettings;
import app.catalog.ContentType;
import app.catalog.MediaItem;
import app.config.ConfigStore;
import app.core.common.config.SectionConfig;
import app.api.ApiServiceImpl;
import app.network.ApiResponse;
import app.core.api.response.GroupContentResponse;

import java.util.List;

import timber.log.Timber;

public class SuggestedGroupListFragment extends GroupListFragment {
    public ItemAdapter suggestedAdapter;
    
    @Override
    public View onCreateView( LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState)
    {
        return inflater.inflate( com.kidzbop.plus.R.layout.fragment_list_with_suggested, container, false );
    }
    
    @Override
    public void loadItems( int start ) {
        // 0 when the section config is absent, the same value the parent sends.
        int maxSuggestedItem = sectionConfig.map( SectionConfig::getMaxItems ).orElse( 0 );
        
        ApiServiceImpl apiClient = App.instance.services.api;
        if ( apiClient == null ) return;
        if ( contentType == null ) return;
        
        switch ( contentType ) {
            // Java matches cases regardless of their order, so default handles every type other
            // than SHOW and COLLECTION, including PLAYLIST.
            default:
                super.loadItems(start);
                break;
            
            case SHOW:
    
                apiClient.getShowContent(
                    parentId, "show", group,
                    start,
                    collectionFilter,
                    maxSuggestedItem,
                    this::onPlaylistsLoaded
                );
                break;
            
            case COLLECTION:
                apiClient.getCollectionContent(
                    parentId, "collection", group,
                    start,
                    collectionFilter,
                    maxSuggestedItem,
                    this::onPlaylistsLoaded
                );
                break;
        }
        
    }
    
    @Override
    public void onPlaylistsLoaded( ApiResponse<GroupContentResponse> resp ) {
        // The parent updates the main list and reports errors; reading the data again here only
        // logs a failure, so one error shows one dialog.
        super.onPlaylistsLoaded( resp );
        
        try {
            GroupContentResponse suggestedResp = resp.getData();
    
            List<MediaItem> suggestedItems = suggestedResp.getSuggestedItems();
            // An empty suggestion list leaves the previous suggestions in place.
            if ( suggestedItems.size() > 0 ) {
                suggestedAdapter.items.clear();
                suggestedAdapter.items.addAll( suggestedItems );
                suggestedAdapter.notifyDataSetChanged();
            }

        } catch ( DataRequestException e ) {
            Timber.e( e );
        }
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        
        // Unlike the main adapter's options, compact here is true when either flag is set:
        // isCompact true with requireLogin false gives a compact suggested list.
        boolean compact = requireLogin || isCompact;
        AdapterOptions options = new AdapterOptions();
        options.compact = compact ;
        options.headerEnabled = false;
        options.headerTitle = null;
        options.query = null;
        options.cached = true;
        options.footerEnabled = false;
        options.loadMore = true;
        options.suggested = false;
        options.searchable = false;
        suggestedAdapter = AdapterFactory.create( this, options );
        
        // The layout from onCreateView must contain suggestedRecyclerView, because it is used without a null
        // check.
        RecyclerView suggestedRV = view.findViewById( com.kidzbop.plus.R.id.suggestedRecyclerView );
        
        suggestedRV.setLayoutManager( new LinearLayoutManager(
            getActivity(), LinearLayoutManager.HORIZONTAL, false )
        );
        suggestedRV.setItemAnimator( new DefaultItemAnimator() );
        // Uses the full itemSpacing, not half of it.
        suggestedRV.addItemDecoration( new SpacingItemDecoration( itemSpacing ) );
        suggestedRV.setAdapter( suggestedAdapter );
    
        final DisplaySettings.TextStyle ds =
            App.instance.services.getDisplaySettings().getTitleStyle();
        
        final TextView title = view.findViewById( com.kidzbop.plus.R.id.suggestedTitle );
        
        // For playlists the title text is blanked, but the styling below still runs.
        if ( title != null && contentType == ContentType.PLAYLIST ) {
            title.setText( "" );
        }
        
        if (title != null) {
            title.setTypeface( ds.typeface );
            title.setTextSize( ds.size );
            // The colour comes from the title style rather than the config textColor.
            title.setTextColor( ds.color );
            // itemSpacing 8 gives 16 left and right and 8 top and bottom.
            title.setPadding(itemSpacing * 2, itemSpacing, itemSpacing * 2, itemSpacing);
            ConfigStore.styleTitle( title );
        }
        
    }
    
    
}
