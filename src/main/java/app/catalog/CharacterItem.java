/*
 * Character media item whose visitor hook only rejects a null visitor and calls nothing on it.
 */
package app.catalog;

import app.util.ContentVisitor;

import java.util.Objects;

public class CharacterItem extends MediaItem
{
	@Override
	public void accept( ContentVisitor v )
	{
		Objects.requireNonNull( v );
	}

	@Override
	public ContentType getContentType()
	{
		return ContentType.CHARACTER;
	}
}
