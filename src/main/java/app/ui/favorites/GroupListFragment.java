/*
 * Lists the content of a parent item (shows, collections or playlists) a page at a time, under an
 * optional title row. onAttach takes the host item from a parent fragment that provides one.
 * onCreate derives parentId, contentType and collectionFilter from it, defaulting the type to
 * SHOW. loadItems sends a request chosen by contentType with the start offset, and the response
 * callbacks pass each page to showResults, which appends it and updates loadedCount and hasMore.
 * While resumed the fragment is registered on the EventBus, so a playlist update refreshes the
 * list.
 */
package app.ui.favorites;

import java8.util.stream.StreamSupport;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.codes.app.App;
import com.codes.network.exception.DataRequestException;

import app.core.ui.adapter.AdapterFactory;
import app.core.ui.adapter.AdapterOptions;
import app.core.ui.content.ContentInfoReceiver;
import app.core.ui.content.host.ParentItemProvider;
import app.section.BaseSectionFragment;
import app.rows.ItemDetailFragment;
import app.core.settings.DisplaySettings;
import app.catalog.ContentType;
import app.catalog.Group;
import app.catalog.MediaItem;
import app.catalog.RecentItem;
import app.catalog.Video;
import app.catalog.Visitable;
import app.config.ConfigStore;
import app.core.common.access.AccessChecker;
import app.core.common.config.EndpointConfig;
import app.core.common.Dialogs;
import app.core.common.config.SectionConfig;
import app.api.ApiServiceImpl;
import app.network.ApiResponse;
import app.network.ResponseCallback;
import app.api.request.ApiRequest;
import app.api.request.ResponseHandler;
import app.core.api.response.AssetsResponse;
import app.core.api.response.GroupContentResponse;
import app.events.PlaylistUpdatedEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

public class GroupListFragment extends BaseSectionFragment
{
    
    /**
     * Parent item taken from the parent fragment; stays null when the parent is not a
     * ParentItemProvider.
     */
    public MediaItem host;
    
    /**
     * Category filter sent with show and collection requests; a host replaces it with its own
     * category, even a null one.
     */
    public String collectionFilter = "All";
    
    public Group group = null;


    @Override
    public void onAttach( Context context ) {
        super.onAttach( context );
    
        Fragment parent = (Fragment) getParentFragment();
        // onAttach runs before onCreate, so host is ready when onCreate reads it; a null parent
        // fails the instanceof check.
        if ( parent instanceof ParentItemProvider ) host = ((ParentItemProvider)parent).getParentItem();
    }
    
    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        
        // requireLogin later decides whether initAdapter builds its own compact adapter options.
        requireLogin = sectionConfig.map( SectionConfig::requiresLogin ).orElse( false );
        sectionConfig.map( SectionConfig::showsCheckmarkInList ).orElse( false );
        sectionConfig.map( SectionConfig::isList ).orElse( false );
        sectionConfig.map( SectionConfig::getListIconVisibility ).orElse( 0 );
        sectionConfig.map( SectionConfig::getListIconColor ).orElse( 0 );
        // Only the title row in onViewCreated reads this.
        uppercaseTitle = sectionConfig.map( SectionConfig::isUppercaseTitle ).orElse( false );
        
        Bundle args = getArguments();
        // Without arguments there is no group; the SHOW default still applies.
        if ( args != null ) group = (Group)args.getSerializable( "param_group" );
        
        // A host supplies parent id, content type and filter; without one, parentId stays null.
        if ( host != null ) {
            parentId = host.getId();
            contentType = host.getContentType();
            collectionFilter = host.getCategory();
        }

        // Covers both a missing host and a host without a content type.
        if (contentType == null) contentType = ContentType.SHOW;
    }
    
    public String parentId;
    
    public ContentType contentType;
    
    public boolean requireLogin;

    public boolean uppercaseTitle;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        return inflater.inflate( com.kidzbop.plus.R.layout.fragment_group_list, container, false );
    }
    
    @Override
    public boolean showsSuggestions() {
        return false;
    }
    
    @Override
    public boolean canLoadMore() {
        return true;
    }
    
    @Override
    public void showDetails( Visitable item ) {
    
        Fragment fragment;
        // Items must be Video instances or the cast throws.
        Video video = (Video) item;
        
        // Playlist details are built by hand so the arguments carry the parent id beside the
        // video; other types use newInstance with the video alone.
        if ( contentType == ContentType.PLAYLIST ) {
            fragment = new ItemDetailFragment();
            Bundle args = new Bundle();
            args.putSerializable( "param_object", video );
            args.putString( "param_parent_id", parentId );
            fragment.setArguments( args );
        } else {
            fragment = ItemDetailFragment.newInstance( video );
        }
    
        // The detail replaces the list container inside this fragment, and the back-stack entry
        // lets Back return to the list.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
    
        ft.replace( com.kidzbop.plus.R.id.layoutListContainer, fragment, null );
        ft.addToBackStack( null );
        ft.commit();
    }
    
    @Override
    public void onLoginRequired( int titleRes, int messageRes ) {
        // The dialog's listener navigates to the login-register screen when clicked.
        Dialogs.showLoginDialog( getActivity(), titleRes, messageRes, new LoginDialogClickListener( this, messageRes ));
    }
    
    @Override
    public void openItem( MediaItem item) {
        Timber.d( "openObject" );
    
        // recent items
        Timber.d( "add to recently watched" );
        // Only a host that is a RecentItem is recorded, and it is stored before navigation starts.
        if ( host instanceof RecentItem ) {
            Timber.d( "added to recently watched: %s", host );
            App.instance.services.localContentManager.addToRecentlyWatched( (RecentItem) host );
        }
    
        super.openItem( item );
    }
    
    @Override
    public void loadItems( final int start ) {
        
        final ApiServiceImpl apiClient = App.instance.services.api;
        // Both early returns send no request and leave the loading state as it was.
        if ( apiClient == null ) return;
        if ( contentType == null ) return;
        
        // Any content type other than these three sends nothing.
        switch ( contentType ) {
            
            case SHOW:
                // Shows and collections use the same call shape; the sixth argument is 0 here,
                // while SuggestedGroupListFragment passes its configured maximum.
                apiClient.getShowContent(
                    parentId, "show", group,
                    start,
                    collectionFilter,
                    0,
                    this::onPlaylistsLoaded
                );
                break;
            
            case COLLECTION:
                apiClient.getCollectionContent(
                    parentId, "collection", group,
                    start,
                    collectionFilter,
                    0,
                    this::onPlaylistsLoaded
                );
                break;
            
            case PLAYLIST:
                // request the assets of the parent playlist
                ResponseCallback callback = this::onShowsLoaded;
                ApiServiceImpl playlistApi = apiClient;
                // The playlist request is assembled by hand: parameters first, then the group is
                // applied, then prepare runs before enqueue. The handler parses an AssetsResponse
                // and calls onShowsLoaded.
                EndpointConfig endpoint = playlistApi.endpoints.get( "assets_playlist" );
                ApiRequest request = playlistApi.requests.create( endpoint );
                request.params.put( "parent_id", String.valueOf( parentId ) );
                request.params.put( "parent_type", "playlist" );
                request.params.put( "start", String.valueOf( start ) );
                playlistApi.applyGroup( group, request );
                ResponseHandler handler = new ResponseHandler<>( AssetsResponse.class, callback );
                playlistApi.prepare( "assets_playlist", request );
                playlistApi.requests.enqueue( request, handler );
                break;
        }
        
    }
    
    @Override
    public void initAdapter() {
        // Builds its own options when login is required or the section is compact. compact follows
        // requireLogin alone, so isCompact true with requireLogin false gives a non-compact
        // adapter that is still cached and loads more.
        if ( requireLogin || isCompact) {
            AdapterOptions options = new AdapterOptions();
            options.compact = requireLogin;
            options.headerEnabled = false;
            options.headerTitle = null;
            options.query = null;
            options.cached = true;
            options.footerEnabled = false;
            options.loadMore = true;
            options.suggested = false;
            options.searchable = false;
            adapter = AdapterFactory.create( this, options );
        } else {
            // Otherwise the hook-driven options apply, where canLoadMore is true and
            // showsSuggestions false.
            super.initAdapter();
        }
    }
    
    @Override
    public void onRowsReady() {
        
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Paired with register in onResume, so events reach this fragment only while it is resumed
        // and registration is never doubled.
        EventBus.getDefault().unregister( this );
    }
    
    @Override
    public void onItemClick( View view, MediaItem item ) {
        
        Timber.d( "OnClick" );
        int id = view.getId();
        // When the list is a playlist, the add-to-playlist button removes the item, which must
        // then be a Video.
        if ( id == com.kidzbop.plus.R.id.addToPlayListBtn ) {
            if ( contentType == ContentType.PLAYLIST ) {
                Video video = (Video)item;
                Timber.d( "Remove %s from playList", video.getName() );
                ApiServiceImpl apiClient = App.instance.services.api;
                PlaylistDeleteCallback callback = new PlaylistDeleteCallback(this);
                // The removal uses the playlist id plus the video's parent type and resolved id;
                // PlaylistDeleteCallback receives the result.
                apiClient.removeFromPlaylist(
                    parentId,
                    video.getParentType(),
                    video.getResolvedId(),
                    callback
                );
            } else {
                // opens the item without adding the host to recently watched
                super.openItem( item );
            }
        } else if ( id == com.connectsdk.R.id.info ) {
            // Otherwise a non-null item that AccessChecker allows opens through openItem, which
            // also records the host.
            showDetails( item );
        } else if ( item != null && ! AccessChecker.isRestricted( requireContext(), item )) {
            openItem( item );
        }
        
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register( this );
    }
    
    public final void showResults( List<? extends Visitable> items, int totalItems ) {
        
        // Hidden on every response, including an empty page.
        hideLoading();
        
        // An empty first page hides the root view and leaves the adapter, hasMore and listener untouched.
        if (items.size() > 0 ) {
            if ( getView() != null ) getView().setVisibility( View.VISIBLE );
            
            // display ResultList
            if ( contentType == ContentType.SHOW ) {
                // Shows keep only items that pass IsVideoPredicate and add them one by one.
                // Playlists are first marked as added to the playlist, then appended whole, and
                // other types are appended whole.
                StreamSupport.stream( items )
                    .filter( IsVideoPredicate.INSTANCE )
                    .map( ItemCaster.INSTANCE )
                    .forEach( adapter::add );
                
            } else if ( contentType == ContentType.PLAYLIST ) {
                StreamSupport.stream( items )
                    .forEach( PlaylistItemConsumer.INSTANCE );
                
                adapter.items.addAll( items );
            } else {
                adapter.items.addAll( items );
            }
            
            // For example, with adapter.getItemCount() at 20 and totalItems at 45, hasMore stays true and
            // another page can be requested.
            adapter.loadedCount += items.size();
            // loadedCount counts every item received, including ones the SHOW filter dropped.
            // Example: 20 loaded plus a page of 20 gives 40 < 45, so hasMore stays true; a last
            // page of 5 reaches 45 and hasMore turns false.
            adapter.hasMore = adapter.loadedCount < totalItems;
            // Re-set on every non-empty page, making this fragment the adapter's load-more
            // listener.
            adapter.loadMoreListener = this;
            adapter.notifyDataSetChanged();
    
        } else if ( adapter.getItemCount() == 0 ) {
            
            // An empty page after earlier pages changes nothing; only an empty list hides the
            // whole view.
            if ( getView() != null ) getView().setVisibility( View.GONE );
            
        }
        
    }
    
    public void onShowsLoaded( ApiResponse<AssetsResponse> resp ) {
        
        // If getData throws, the error is logged, the loading indicator hidden and the failure shown.
        try {
            AssetsResponse showsResp = resp.getData();
            showResults( showsResp.getItems(), showsResp.getTotal() );
            
            // Content info goes to the parent only when it is a ContentInfoReceiver.
            if ( getParentFragment() != null && ( getParentFragment() instanceof ContentInfoReceiver ) ) {
                ( (ContentInfoReceiver) getParentFragment() ).updateContentInfo( showsResp.getContentInfo() );
            }
        } catch ( DataRequestException e ) {
           Timber.e( e );
           hideLoading();
           if ( getActivity() != null ) Dialogs.showMessage( getActivity(), com.kidzbop.plus.R.string.request_failed );
        }
    }
    
    /**
     * Delivered on the main thread, so onRefresh() may clear and notify the adapter directly.
     */
    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onUpdatedPlaylist( PlaylistUpdatedEvent event ) {
        Timber.d( "onUpdatedPlaylist" );
        // onRefresh clears the adapter and reloads from offset 0.
        onRefresh();
    }
    
    
    public void onPlaylistsLoaded( ApiResponse<GroupContentResponse> resp ) {
        
        try {
            // Handles errors the same way as onShowsLoaded, but forwards no content info.
            GroupContentResponse showsResp = resp.getData();
            showResults( showsResp.getItems(), showsResp.getTotal() );
        } catch ( DataRequestException e ) {
            Timber.e( e );
            hideLoading();
            if ( getActivity() != null ) Dialogs.showMessage( getActivity(), com.kidzbop.plus.R.string.request_failed );
        }
    }
    
    
    @Override
    public void onViewCreated( View view, Bundle savedInstanceState ) {
        super.onViewCreated( view, savedInstanceState );
        
        TextView title = view.findViewById( com.kidzbop.plus.R.id.row_title );
        if ( title != null) {
            // No group, or an empty title, hides the title view.
            final String titleStr = group != null ? group.getTitle() : "";
            
            if ( TextUtils.isEmpty( titleStr ) ) {
                
                title.setVisibility( View.GONE );
                
            } else {
            
                final DisplaySettings.TextStyle ds =
                    App.instance.services.getDisplaySettings().getTitleStyle();
    
                // Uppercased only when the section config asks for it.
                title.setText( titleStr != null && uppercaseTitle ? 
                    titleStr.toUpperCase() : titleStr
                );
                title.setTypeface( ds.typeface );
                title.setTextSize( ds.size );
                title.setTextColor( textColor );
    
                // Spacing 0 becomes 1, whose half is 0, so every padding is 0. With itemSpacing
                // 10, half is 5: left 20, top 7 (7.5 truncated), right 5, bottom 0.
                int spacing = itemSpacing != 0 ? itemSpacing : 1;
                int halfSpacing = spacing / 2;
                title.setPadding( halfSpacing * 4, (int) (halfSpacing * 1.5) , halfSpacing , 0 );
    
                // Runs after the local styling, so its changes are applied last.
                ConfigStore.styleTitle( title );
            }
            
        }
        
    }
    

    
}
