/*
 * Holds the catalog fields shared by every media item, filled from serialized data by field name,
 * with annotations where the JSON key differs. Most getters return a field directly. Several turn
 * blank or null values into fallbacks and write the result back into the field, such as overlay,
 * thumbnail and category, so later calls see the resolved value. Others derive a value on demand
 * from app services or configuration, such as share URL, favorite state and UHD support.
 * Subclasses supply the content type and visitor dispatch from Visitable.
 */
package app.catalog;

import android.net.Uri;
import android.text.TextUtils;

import com.codes.app.App;

import app.catalog.gamification.Gamification;
import app.config.ConfigStore;
import app.config.model.SharingConfig;
import app.config.model.ThumbnailFormats;
import app.config.thumbnail.ThumbnailFormat;
import app.device.DeviceUtils;
import app.util.ViewUtils;
import com.google.gson.annotations.SerializedName;
import java8.util.stream.StreamSupport;

import java8.util.Optional;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public abstract class MediaItem implements Visitable
{
	@SuppressWarnings("WeakerAccess")
	private String id;
	private String name;
	@SerializedName( "short_description" )
	private String brief;
	@SerializedName( "long_description" )
	private String description;
	private String category;
	private String parentType;
	private String shareUrl;
	private String parentId;
	private String parentName;
	private String overlayText;
	private String promotionalText;
	/**
	 * Stored in seconds, and may be absent in the data, so readers go through getLastWatched.
	 */
	private Long lastWatched;
	private String primaryId;
	private String reportingId;
	private String type;
	private Boolean premiumContent;
	private String thumbnailUrl;
	private String widescreenThumbnailUrl;
	@SerializedName( "premium_thumbnail" )
	private String premiumThumbnailUrl;
	private String overlayUrl;
    /**
     * Not read or written by any method here.
     */
    private int totalResults;
	private String thumbnailFormat;
	/**
	 * Returned by getModifierMap when present; no method here assigns it.
	 */
	private HashMap<String, String> modifierMap;
	private String modifier;
	private String approved;
	private String hasAds;
	private String hasCues;
	private Gamification gamification;
	@SerializedName( "banners" )
	private ArrayList<String> banners;
	private String legacyId;
	private int contentIndex;
	private String displayType;
	private String storageId;
	private Boolean ageRestricted;
	private Boolean detailDisabled;
	private Boolean disableFreeToPlay;
	private Boolean userGenerated;
	private String resFlags;
	private String availabilityStartDate;
	private String availabilityEndDate;
	private String associationParentId;
	private String associationParentName;
	private String associationParentType;
	private String associationTitle;
	private String associationType;
	private List<MediaItem> associations;
	private Set<Set<String>> requiredPermissions;
	/**
	 * Created lazily by addWatched and exposed only as an Optional through observeWatched.
	 */
	private WatchedList watched;

	private InlineText inlineText;
	private InlineDetails inlineDetails;
	private String text;

	@SuppressWarnings("FieldCanBeLocal")
	private transient ThumbnailFormat thumbnailFormatCache;

	private Meta meta;
	private List<MediaItem> packages;

	private boolean isAddedToPlaylist = false;
	private boolean globalTVSearch = false;
	private boolean fromLaunchParameters = false;

	protected MediaItem()
	{
	}

	public long getLastWatchedMillis()
	{
		// Null lastWatched gives 0 here; 90 seconds gives 90000 ms.
		return TimeUnit.SECONDS.toMillis( getLastWatched() );
	}

	public void setParentId( String v )
	{
		parentId = v;
	}

	public String getModifier()
	{
		return modifier;
	}

	public long getLastWatched()
	{
		return lastWatched != null ? lastWatched : 0;
	}

	public void setParentType( String v )
	{
		parentType = v;
	}

	/**
	 * Parses the modifier string as comma separated key=value pairs.
	 *
	 * @return the parsed pairs, or null if there are none.
	 */
	public HashMap<String, String> getModifierMap()
	{
		if ( modifierMap == null )
		{
			// With no stored map, the modifier is parsed on each call and the result is not
			// cached.
			if ( !TextUtils.isEmpty( modifier ) )
			{
				HashMap<String, String> toReturn = new HashMap<>();
				// The modifier is percent-decoded before splitting, so "a%3D1%2Cb%3D2" becomes
				// "a=1,b=2" and yields {a=1, b=2}.
				String decodedModifiers = Uri.decode( modifier );
				for ( String setting : decodedModifiers.split( "," ) )
				{
					String[] keyAndValue = setting.split( "=" );
					// Pairs with no "=" or more than one, such as "x" or "a=b=c", are dropped, as
					// are pairs with an empty key or value.
					if ( keyAndValue.length == 2 )
					{
						String key = keyAndValue[0];
						String value = keyAndValue[1];
						if ( !TextUtils.isEmpty( key ) && !TextUtils.isEmpty( value ) )
						{
							toReturn.put( key, value );
						}
					}
				}
				// An all-invalid modifier returns null rather than an empty map, so callers must
				// null-check.
				return toReturn.size() > 0 ? toReturn : null;
			}

			return null;
		}
		return modifierMap;
	}

	/**
	 * Sets the thumbnail format for this object.
	 *
	 * @param v The thumbnail format.
	 */
	public void setThumbnailFormat( String v )
	{
		thumbnailFormat = v;
	}

	public void setThumbnailUrl( String v )
	{
		thumbnailUrl = v;
	}

	/**
	 * @return Display name.
	 */
	public String getName()
	{
		return name;
	}

	public void addWatched( String v )
	{
		// The list is made on first add, so observeWatched stays empty until something is added.
		if ( watched == null )
		{
			watched = new WatchedList();
		}
		watched.add( v );
	}

	public Meta getMeta()
	{
		return meta;
	}

	public String getOverlayText()
	{
		return overlayText;
	}

	public void setPrimaryId( String v )
	{
		primaryId = v;
	}

	public void setWidescreenThumbnailUrl( String v )
	{
		widescreenThumbnailUrl = v;
	}

	public String getOverlayUrl()
	{
		// Fallback order is overlay URL, first banner, widescreen thumbnail, then thumbnail. The
		// chosen value is stored in overlayUrl, so later changes to banners or thumbnails no
		// longer affect it.
		if ( TextUtils.isEmpty( overlayUrl ) )
		{
			overlayUrl = null;
		}
		if ( overlayUrl == null )
		{
			overlayUrl = getFirstBanner();
		}
		if ( overlayUrl == null )
		{
			overlayUrl = getWidescreenThumbnailUrl();
		}
		if ( overlayUrl == null )
		{
			//Use the thumbnail as a last resort
			overlayUrl = getThumbnailUrl();
		}
		return overlayUrl;
	}

	public List<MediaItem> getPackages()
	{
		// The new list is stored, so items added to the returned list are kept.
		if ( packages == null )
		{
			packages = new ArrayList<>();
		}
		return packages;
	}

	public String getParentId()
	{
		return parentId;
	}

	public String getParentName()
	{
		return parentName;
	}

	public String getParentType()
	{
		return parentType;
	}

	public String getResolvedId()
	{
		// primaryId wins whenever set; getId is used only when it is null.
		return primaryId == null ? getId() : primaryId;
	}

	public String getPromotionalText()
	{
		return promotionalText;
	}

	public Set<Set<String>> getRequiredPermissions()
	{
		// The result is read as a set of permission sets. Explicit permissions override the
		// premium flag. Premium content with none listed needs the single permission "PR", and
		// anything else needs none.
		if ( requiredPermissions != null )
		{
			return requiredPermissions;
		}
		else if ( premiumContent != null && premiumContent )
		{
			return Collections.singleton( Collections.singleton( "PR" ) );
		}
		else
		{
			return Collections.emptySet();
		}
	}

	public String getSegmentDuration()
	{
		return segmentDuration;
	}

	public String getSegmentEndTime()
	{
		return segmentEndTime;
	}

	public String getSegmentStartTime()
	{
		return segmentStartTime;
	}

	@SuppressWarnings("WeakerAccess")
	private String segmentStartTime;
	@SuppressWarnings("WeakerAccess")
	private String segmentEndTime;
	@SuppressWarnings("WeakerAccess")
	private String segmentDuration;

	public String getShareUrl()
	{
		// Computed once and cached. If there is no resolved id or no sharing config, it stays null
		// and is tried again on the next call.
		if ( shareUrl == null )
		{
			String id = getResolvedId();
			if ( id != null )
			{
				shareUrl = ConfigStore.getSharingConfig()
							.map( SharingConfig::getShareUrl )
							.map( new ShareUrlMapper( id ) )
							.orElse( null );
			}
		}
		return shareUrl;
	}

	public ThumbnailFormat getThumbnailFormatCache()
	{
		if ( thumbnailFormatCache == null )
		{
			thumbnailFormatCache = ThumbnailFormats.fromString( thumbnailFormat );
		}
		return thumbnailFormatCache;
	}

	public String getThumbnailUrl()
	{
		if ( TextUtils.isEmpty( thumbnailUrl ) )
		{
			thumbnailUrl = null;
		}
		// For premium content a non-empty premium thumbnail replaces the stored thumbnail URL
		// permanently, and overlay fallback then sees it too.
		if ( !TextUtils.isEmpty( premiumThumbnailUrl ) && premiumContent != null && premiumContent )
		{
			thumbnailUrl = premiumThumbnailUrl;
		}
		return thumbnailUrl;
	}

	public String getTypeName()
	{
		return getContentType().getName();
	}

	public Optional<WatchedList> observeWatched()
	{
		return Optional.ofNullable( watched );
	}

	public String getWidescreenThumbnailUrl()
	{
		if ( TextUtils.isEmpty( widescreenThumbnailUrl ) )
		{
			widescreenThumbnailUrl = null;
		}
		return widescreenThumbnailUrl;
	}

	public boolean hasCuesOrAds()
	{
		// A non-empty hasCues decides the answer even when it is "false", so hasAds is read only
		// when hasCues is empty.
		if ( !TextUtils.isEmpty( hasCues ) )
		{
			return Boolean.parseBoolean( hasCues );
		}
		else if ( !TextUtils.isEmpty( hasAds ) )
		{
			return Boolean.parseBoolean( hasAds );
		}
		return false;
	}

	public boolean isAddedToPlaylist()
	{
		return isAddedToPlaylist;
	}

	public boolean hasAssociationType()
	{
		return !TextUtils.isEmpty( associationType );
	}

	public boolean isDetailDisabled()
	{
		return detailDisabled != null && detailDisabled;
	}

	public boolean isDisableFreeToPlay()
	{
		return disableFreeToPlay != null && disableFreeToPlay;
	}

	public boolean isDisplayType( String v )
	{
		if ( TextUtils.isEmpty( v ) ) return false;
		return v.equalsIgnoreCase( displayType );
	}

	public boolean isFavorite()
	{
		// Each link of the service chain is null-checked, so this returns false before the app
		// services are ready.
		if ( App.instance.services != null && App.instance.services.localContentManager != null && getResolvedId() != null )
		{
			return App.instance.services.localContentManager.isFavorite( getResolvedId() );
		}

		return false;
	}

	/**
	 * @return true if the content is non-null AND it is explicitly age restricted.
	 */
	public boolean isAgeRestricted()
	{
		if ( ageRestricted == null )
		{
			return false;
		}
		return ageRestricted;
	}

	public boolean isGlobalTVSearch()
	{
		return globalTVSearch;
	}

	@Override
	public String getId()
	{
		return id;
	}

	public String getAssociationParentId()
	{
		return associationParentId;
	}

	public boolean isFromLaunchParameters()
	{
		return fromLaunchParameters;
	}

	public String getAssociationParentName()
	{
		return associationParentName;
	}

	public boolean isUhd()
	{
		// Needs both a "UHD" resolution flag and device support, and Video uses this to choose the
		// MPD stream.
		return resFlags != null && resFlags.contains( "UHD" ) && DeviceUtils.isUhdSupported();
	}

	public String getAssociationParentType()
	{
		return associationParentType;
	}

	public boolean isUserGenerated()
	{
		return userGenerated != null && userGenerated;
	}

	public String getAssociationTitle()
	{
		return associationTitle;
	}

	public String getAssociationType()
	{
		return associationType;
	}

	/**
	 * Convenience method to check if the MediaItem is a playable video type.
	 *
	 * @return true if the item is a playable video type.
	 */
	public boolean isPlayableVideo()
	{
		// True only for Video instances of the video content type whose stream format is non-empty
		// and not "examplestream". getStreamFormat returns null offline, so this is false without
		// a network.
		return Optional.of( this )
				.filter( item -> item instanceof Video )
				.filter( ContentType.VIDEO::matches )
				.map( item -> ( ( Video ) item ).getStreamFormat() )
				.filter( str -> str != null && str.length() > 0 )
				.filter( str -> !"examplestream".equalsIgnoreCase( str ) )
				.isPresent();
	}

	/**
	 * @return the associations, or an empty list.
	 */
	public List<MediaItem> getAssociations()
	{
		if ( associations == null )
		{
			// Absent associations give an empty list that is not stored and cannot be added to.
			return Collections.emptyList();
		}
		return associations;
	}

	/**
	 * Sets whether the object has been added to a playlist.
	 *
	 * @param v true if added to a playlist.
	 */
	public void setAddedToPlaylist( boolean v )
	{
		isAddedToPlaylist = v;
	}

	/**
	 * @return -1 if not available
	 */
	public long getAvailabilityEndMillis()
	{
		long endSec = ViewUtils.parseLong( availabilityEndDate, -1L );
		// A value that cannot be parsed gives -1, and a parsed -1 is also passed through as -1.
		return endSec  != -1 ? TimeUnit.SECONDS.toMillis(endSec)  : -1L;
	}

	/**
	 * Sets the object as age restricted.
	 *
	 * @param v true if age restricted.
	 */
	public void setAgeRestricted( Boolean v )
	{
		ageRestricted = v;
	}

	/**
	 * @return -1 if not available.
	 */
	public long getAvailabilityStartMillis()
	{
		long startSec = ViewUtils.parseLong( availabilityStartDate, -1L );
		return startSec != -1 ? TimeUnit.SECONDS.toMillis( startSec ) : -1L;
	}

	/**
	 * Sets the brief description.
	 *
	 * @param v The brief description.
	 */
	public void setBrief(String v)
	{
		brief = v;
	}

	/**
	 * @return first banner in the banners list, or null.
	 */
	public String getFirstBanner()
	{
		// An empty first entry counts as no banner, even if later entries are non-empty.
		if(banners == null || banners.size() == 0 || banners.get( 0 ).length() == 0)
		{
			return null;
		}
		return banners.get( 0 );
	}

	public void setCategory( String string )
	{
		category = string;
	}

	public String getBrief()
	{
		return brief;
	}

	/**
	 * Sets the object's content index.
	 *
	 * @param v The content index.
	 */
	public void setContentIndex( int v )
	{
		contentIndex = v;
	}

	/**
	 * @return brief or description, whichever is available.
	 */
	public String getBriefOrDescription()
	{
		return !TextUtils.isEmpty( brief ) ? brief : description;
	}

	public void setDescription(String v)
	{
		description = v;
	}

	/**
	 * @return empty list for no meta data.
	 */
	public List<Category> getMetaItems()
	{
		return Optional.ofNullable( meta )
				.map( Meta::getCategories )
				.orElse( Collections.emptyList() );
	}

	public void setDisplayType( String v )
	{
		displayType = v;
	}

	/**
	 * @return category name or "0"
	 */
	public String getCategory()
	{
		if(TextUtils.isEmpty( category ))
		{
			// A blank category is replaced by "0" and stored, so this never returns null or empty.
			category = "0";
		}
		return category;
	}

	/**
	 * Sets if the content is from a global TV search
	 *
	 * @param v true if global TV search.
	 */
	public void setGlobalTVSearch( boolean v )
	{
		globalTVSearch = v;
	}

	/**
	 * @return The content index
	 */
	public int getContentIndex()
	{
		return contentIndex;
	}

	/**
	 * Sets if the object was loaded from launch parameters.
	 *
	 * @param v true if loaded from launch parameters.
	 */
	public void setFromLaunchParameters( boolean v )
	{
		fromLaunchParameters = v;
	}

	public String getDescription()
	{
		return description;
	}

	public void setId( String v )
	{
		id = v;
	}

	/**
	 * @return description or brief, whichever is available.
	 */
	public String getDescriptionOrBrief()
	{
		return !TextUtils.isEmpty( description ) ? description : brief;
	}

	public void setLastWatched( long millis )
	{
		// Truncated to whole seconds, so 1999 ms is stored as 1 and reads back as 1000 ms.
		lastWatched = TimeUnit.MILLISECONDS.toSeconds( millis );
	}

	public Optional<Category> observeMetaItems()
	{
		// Only the first meta category is exposed, and it is empty when meta or its categories are
		// absent.
		return StreamSupport.stream( getMetaItems() ).findFirst();
	}

	public void setModifier( String v )
	{
		modifier = v;
	}

	public Optional<Gamification> observeGamification()
	{
		return Optional.ofNullable( gamification );
	}

	public void setName( String v )
	{
		name = v;
	}

	public Optional<InlineText> observeInlineText()
	{
		return Optional.ofNullable( inlineText );
	}

	public void setPackages( List<MediaItem> v )
	{
		packages = v;
	}

	public String getTitle() { return getName(); }
	public String getOverlayTitle() { return getOverlayText(); }
	public String getImageUrl() { return getThumbnailUrl(); }
	public String getWideImageUrl() { return getWidescreenThumbnailUrl(); }
	public String getGuid() { return getResolvedId(); }
	public List<MediaItem> getItems() { return getPackages(); }
	public boolean isShareable() { return !TextUtils.isEmpty( getShareUrl() ); }
	public String getText() { return text; }
	public void setText( String v ) { text = v; }
	public Optional<InlineDetails> getInlineDetails() { return Optional.ofNullable( inlineDetails ); }

}
