/*
 * A playable video item that picks its stream source and builds the final playback and cast URLs.
 * resolveVideoUrl chooses between the DRM MPD stream, a downloaded file, model- and
 * category-specific progressive URLs and the plain video URL, based on network state and device.
 * getPlaybackUrl and getResolvedCastUrl then apply the configured playback template with encrypted
 * user and session info from app services. getStreamFormat infers the format that isPlayableVideo
 * checks. Equality and hashing use the resolved id only.
 */
package app.catalog;

import java8.util.stream.RefStreams;

import android.os.Build;
import android.text.TextUtils;

import com.codes.app.App;

import app.catalog.details.ContentDetails;
import app.config.ConfigStore;
import app.ui.download.DownloadStateHelper;
import app.util.AspectRatio;
import app.util.ContentVisitor;
import app.util.ViewUtils;
import com.google.gson.annotations.SerializedName;
import java8.util.stream.StreamSupport;

import app.network.NetworkUtils;

import java8.util.stream.Stream;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import timber.log.Timber;

public class Video extends MediaItem implements RecentItem, ContentDetails, ListEntry
{
	private static final String VIDEO_FORMAT_STANDARD = "standard";
	private static final String VR_360_VIDEO = "monoscopic360";

	private String watermarkUrl;
	private Boolean castSsaiEnabled = false;
	private String videoUrl;
	private LicenseUrls licenseUrls;
	private String castUrl;
	private ShowInfo showInfo;
	private String seasonNum;
	private List<Rendition> renditions;
    private String format ;
	private String aspectRatio;
	private List<Country> originCountry;
	private List<Map<String, Object>> captions;

	@SerializedName( "autoplay_countdown_duration" )
	private String autoplayCountdownDuration;
	private String videoType;
	private String episodeNum;
	private String progressiveUrl;

	private Boolean isPostVideoRedirect = false;
	private Boolean watermarkDisabled;
	private String linearChannelId;
	private String liveStartTime;
	private String liveEndTime;
	private String mpaaRating;
	private Double duration;
	@SerializedName( "mpdURL" )
	private String mpdURL;
    private Boolean drm = false;
    private String downloadUrl;
	private String live;
	private String ratingDescription;
	private String tvRating;
	private String year;
	private Boolean showcaseAutoplayDisabled;
	private Boolean showcasePrerollEnabled;

	private boolean usingShowcasePlayer;

    public double getDuration()
	{
		// A missing duration reads as 0, which counts as short in the progressive rule of
		// resolveVideoUrl.
		return duration != null ? duration : 0;
	}

	public String getShowEpisodeNum()
	{
		return showInfo != null ? showInfo.getEpisodeNum() : null;
	}

	public String getShowSeasonNum()
	{
		return showInfo != null ? showInfo.getSeasonNum() : null;
	}

	public Boolean getPostVideoRedirect()
	{
		return isPostVideoRedirect;
	}

	public boolean isWatermarkDisabled()
	{
		return watermarkDisabled != null && watermarkDisabled;
	}
	public Integer getLiveEndTime()
	{
		// Null gives -1, but a non-numeric string makes Integer.parseInt throw
		// NumberFormatException.
		return ( liveEndTime == null ) ? -1 : Integer.parseInt( liveEndTime );
	}

	public Integer getLiveStartTime()
	{
		return ( liveStartTime == null ) ? -1 : Integer.parseInt( liveStartTime );
	}

	public String getPlaybackUrl()
	{
		final String sUrl = resolveVideoUrl();
		String modified = sUrl;

		// Only the text after the first "&dest_url=" is kept, so "a?x=1&dest_url=b" becomes "b",
		// and a third part after a second marker is discarded.
		if ( sUrl != null && sUrl.length() > 0 && sUrl.contains( "&dest_url=" ) )
		{
			String[] urlParts = sUrl.split( "&dest_url=" );

			if ( urlParts.length > 1 )
			{
				modified = urlParts[1];
			}
		}

		// Both encrypted values are fetched before the template check, so the app services must be
		// available even when no template is configured.
		String encryptedUserInfo = App.instance.services.getUserInfoProvider().getEncryptedUserInfo( getRequiredPermissions() );
		String encryptedSessionInfo = App.instance.services.getSessionInfoProvider().getEncryptedSessionInfo( this );

		final String url = modified;
		String resolvedUrl = ConfigStore.getPlaybackUrlTemplate()
				.map( newUrl -> ViewUtils.appendPlaybackParams( url, encryptedUserInfo, encryptedSessionInfo, newUrl ) )
				.orElse( url );
		Timber.d( "getPlaybackUrl: %s", resolvedUrl );
		// Never returns null, so a missing URL yields an empty string.
		return resolvedUrl != null ? resolvedUrl : "";
	}

	public String getRatingDescription()
	{
		return ratingDescription;
	}

	public boolean isVideoType( String v )
	{
		return !TextUtils.isEmpty( v ) && v.equalsIgnoreCase( videoType );
	}

	public Stream<Rendition> observeRenditions()
	{
		if ( renditions != null )
			return StreamSupport.stream( renditions );
		else return RefStreams.empty();
	}

	public float getAspectRatioValue()
	{
		AspectRatio ratio = AspectRatio.parse( aspectRatio );
		if ( ratio != null )
		{
			// "4:3" yields about 1.333; an unparseable or missing ratio yields 16/9, about 1.778.
			return ( ( float ) ratio.width ) / ratio.height;
		}
		else
		{
			// default to 16:9
			return 16.0F / 9.0F;
		}
	}

	public int getAutoplayCountdownDuration()
	{
		// Missing or empty gives -1, but a non-numeric value throws NumberFormatException.
		return !TextUtils.isEmpty( autoplayCountdownDuration ) ? Integer.parseInt( autoplayCountdownDuration ) : -1;
	}

	public List<Map<String, Object>> getCaptions()
	{
		return captions;
	}

	public Boolean getCastSsaiEnabled()
	{
		return castSsaiEnabled != null ? castSsaiEnabled : false;
	}

	@Override
	public void accept( ContentVisitor v )
	{
		v.visitVideo( this );
	}

	public String getResolvedCastUrl()
	{
		// Without a cast URL this returns "" and skips the user and session lookups.
		if ( castUrl != null && castUrl.length() > 0 )
		{
			final String url = castUrl;
			final String encryptedUserInfo = App.instance.services.getUserInfoProvider().getEncryptedUserInfo( getRequiredPermissions() );
			final String encryptedSessionInfo = App.instance.services.getSessionInfoProvider().getEncryptedSessionInfo( this );

			return ConfigStore.getPlaybackUrlTemplate()
					.map( newUrl -> ViewUtils.appendPlaybackParams( url, encryptedUserInfo, encryptedSessionInfo, newUrl ) )
					.orElse( url );
		}

		return "";
	}

	public String getLicenseUrl()
	{
		if ( licenseUrls != null )
		{
			return licenseUrls.getUrl();
		}

		return null;
	}

    public String getMpdUrl()
    {
        return mpdURL;
    }

    public String getDownloadUrl()
    {
        return downloadUrl;
    }

    public Boolean getDrm()
    {
        return drm != null ? drm : false;
    }

	public String getLinearChannelId()
	{
		return linearChannelId;
	}

	@Override
	public boolean equals( Object o )
	{
		if ( this == o ) return true;
		if ( !( o instanceof Video ) ) return false;
		Video video = ( Video ) o;
		// Videos with the same resolved id are equal even if other fields differ, and hashCode
		// uses the same id so the two stay consistent.
		return Objects.equals( getResolvedId(), video.getResolvedId() );
	}

	@Override
	public int hashCode()
	{
		return Objects.hash( getResolvedId() );
	}

	public boolean isShowcaseAutoplayDisabled()
	{
		return showcaseAutoplayDisabled != null && showcaseAutoplayDisabled;
	}

	public boolean isShowcasePrerollEnabled()
	{
		return showcasePrerollEnabled != null && showcasePrerollEnabled;
	}

	@Override
	public ContentType getContentType()
	{
		return ContentType.VIDEO;
	}

	public boolean isUsingShowcasePlayer()
	{
		return usingShowcasePlayer;
	}

	public void setPostVideoRedirect( Boolean v )
	{
		isPostVideoRedirect = v;
	}

	public void setUsingShowcasePlayer( boolean v )
	{
		usingShowcasePlayer = v;
	}

	public void setVideoUrl( String v )
	{
		videoUrl = v;
	}

	public String resolveVideoUrl()
	{
		String model = Build.MODEL;
		Timber.d( "Model %s", model );
		String url;

        url = mpdURL;
        // An MPD with a license URL is chosen first, before any download or network check.
        if ( ( url != null && getLicenseUrl() != null ) )
        {
			return url;
		}

        // A downloaded video plays from its file, online or not.
        String local = DownloadStateHelper.localUrl( App.instance, this );
        if(!TextUtils.isEmpty( local ))
        {
            return local;
        }

        if(NetworkUtils.isNetworkConnected())
        {

            // On UHD devices with UHD content a non-empty MPD URL is used even without a license.
            if ( isUhd() )
            {
                if ( mpdURL != null && mpdURL.length() > 0 )
                {
                    return mpdURL;
                }
            }

            // these device models always get the progressive stream
            if ( progressiveUrl != null && ( model.contains( "SIII" ) || model.contains( "S3" ) || model.contains( "SGH" ) ) )
            {
                // The suffix is added only once, so "p" becomes "p/a.mp4?novar=0" and a URL
                // already containing it is returned unchanged.
                if ( progressiveUrl != null && progressiveUrl.contains( "/a.mp4?novar=0" ) )
                {
                    return progressiveUrl;
                }
                else
                    {
                    url = progressiveUrl + "/a.mp4?novar=0";

                    return url;
                }
            }

            else
            {
                // Short clips in this category, under 60 seconds, get the same suffixed
                // progressive URL; other videos fall back to videoUrl, which may be null.
                if ( progressiveUrl != null && getCategory().equals( "boomgoggles" ) && getDuration() < 60 )
                {
                    if ( progressiveUrl != null && progressiveUrl.contains( "/a.mp4?novar=0" ) )
                        url = progressiveUrl;
                    else
                        url = progressiveUrl + "/a.mp4?novar=0";
                }
                else
                {
                    url = videoUrl;
                }
                return url;
            }
        }
        else
        {
            // Offline and without a download, the plain video URL is returned.
            return videoUrl;
        }

	}


	public String getFormat()
	{
		return format == null ? VIDEO_FORMAT_STANDARD : format;
	}

	public boolean isMonoscopic360()
	{
		return getFormat().equalsIgnoreCase( VR_360_VIDEO );
	}

	public boolean isLive()
	{
		// Only "true" or "1", in any case, count as live.
		return "true".equalsIgnoreCase( this.live ) || "1".equalsIgnoreCase( this.live );
	}

	public String getStreamFormat()
	{
		// Offline this always returns null, even for videos with a URL.
		if ( NetworkUtils.isNetworkConnected() )
		{
			String url = mpdURL;

			if ( url != null && getLicenseUrl() != null )
			{
				return "mpd";
			}
			if ( isUhd() )
			{
				if ( url != null  && url.length() > 0)
				{
					return "mpd";
				}
			}
			url = videoUrl;
			// Takes the value of the first "file=" part, so "x?id=1&file=m3u8&y=2" yields "m3u8".
			// The outer test needs "&file=", so a URL that begins "file=" gives null.
			if ( url != null && url.indexOf( "&file=" ) > -1 )
			{
				for ( String part : url.split( "&" ) )
				{
					if ( part.indexOf( "file=" ) > -1 )
					{
						return part.replace( "file=", "" );
					}
				}
			}
		}

		return null;
	}

	public String getVideoType()
	{
		return videoType;
	}

	@Override
	public String getTvRating()
	{
		return tvRating;
	}

	@Override
	public String getYear()
	{
		return year;
	}

	@Override
	public List<Country> getOriginCountry()
	{
		return originCountry;
	}

	@Override
	public String getMpaaRating()
	{
		return mpaaRating;
	}

    public String getWatermarkUrl()
    {
        return watermarkUrl;
    }

	public String getUrl() { return resolveVideoUrl(); }
	public ShowInfo getSubtitleData() { return showInfo; }
	public boolean isInPlaylist() { return isAddedToPlaylist(); }
	public boolean hasType( String v ) { return isVideoType( v ); }
	public boolean supports( String v ) { return isVideoType( v ); }
}
