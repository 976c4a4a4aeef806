/*
 * Collection of content with an overall duration and a list of groups; it reports the playlist
 * type and dispatches to the visitor's playlist callback.
 */
package app.catalog;

import app.util.ContentVisitor;

import java.util.List;

public class Playlist extends ContentCollection implements RecentItem, GroupContainer
{
    private long totalDuration;

    public long getTotalDuration()
    {
        return totalDuration;
    }

    @Override
    public List<Group> getGroups()
    {
        return groups;
    }

    @Override
    public void accept( ContentVisitor v )
    {
        v.visitPlaylist( this );
    }

    private List<Group> groups;

    @Override
    public ContentType getContentType()
    {
        return ContentType.PLAYLIST;
    }
}
