/*
 * A serializable record with no fields of its own.
 */
package app.catalog;

import java.io.Serializable;

public class Rendition implements Serializable {
}
