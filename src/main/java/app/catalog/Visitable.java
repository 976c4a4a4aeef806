package app.catalog;

import app.util.ContentVisitor;

import java.io.Serializable;

/**
 * An interface that is implemented by classes that have a function to accept a visitor.
 */
public interface Visitable extends Serializable
{
	/**
	 * Accepts a visitor.
	 *
	 * @param v The visitor.
	 */
	void accept( ContentVisitor v );

	String getId();

	/**
	 * Each implementation returns one fixed constant that identifies its own type.
	 */
	ContentType getContentType();
}
