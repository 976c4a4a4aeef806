/*
 * A user profile parsed from account data, usable as a recent item and as a source of messages.
 * Nearly all members are plain getters over the stored fields; avatar and background can also be
 * set. It reports the user content type, and accepting a visitor only checks the visitor is
 * non-null without dispatching to it, unlike playlists and videos. Permissions fall back to an
 * empty set when absent.
 */
package app.catalog;

import app.catalog.message.Message;
import app.catalog.social.SocialInfo;
import app.catalog.user.BaseUser;
import app.messaging.provider.MessageProvider;
import app.util.ContentVisitor;

import java8.util.Optional;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class UserProfile extends BaseUser implements RecentItem, MessageProvider
{
	private String authToken;
	private String avatar;
	private String avatarId;
	private String contentId;
	private String background;
	private long changed;
	private long created;
	private String email;
	private int expires;
	private String screenName;
	private String uid;
	private String username;
	private String profileId;
	private Set<String> permissions;
	private SocialInfo social;
	private List<Message> messages;
    /**
     * Read by isActivePaymentProfile; no method here sets it.
     */
    private boolean hasActivePaymentProfile;

	public String getAuthToken()
    {
	    return authToken;
    }

    @Override
    public void accept( ContentVisitor v )
    {
	    // Rejects null with an exception, but a non-null visitor gets no callback.
	    Objects.requireNonNull( v );
    }

    public String getAvatar()
    {
        return avatar;
    }

	public String getAvatarId()
	{
		return avatarId;
	}

	public String getBackground()
	{
		return background;
	}

	public String getEmail()
	{
		return email;
	}

	public int getExpires()
	{
		return expires;
	}

	public Set<String> getPermissions()
	{
		// The empty set is not stored and cannot be added to.
		if ( permissions == null )
		{
			return Collections.emptySet();
		}
		return permissions;
	}

	public String getScreenName()
	{
		return screenName;
	}

	public Optional<SocialInfo> observeSocial()
	{
		return Optional.ofNullable( social );
	}

	public String getUid()
    {
	    return uid;
    }

	public String getUsername()
	{
		return username;
	}

    public boolean isActivePaymentProfile()
    {
        return hasActivePaymentProfile;
    }

	public void setAvatar( String v )
	{
		avatar = v;
	}

	public void setBackground( String v )
	{
		background = v;
	}

	@Override
	public List<Message> getMessages()
	{
		// May be null, since there is no fallback here, unlike getPermissions.
		return messages;
	}

	@Override
	public ContentType getContentType()
	{
		return ContentType.USER;
	}

}
