/*
 * A serializable message record with no fields of its own.
 */
package app.catalog.message;

import java.io.Serializable;

public class Message implements Serializable {
}
