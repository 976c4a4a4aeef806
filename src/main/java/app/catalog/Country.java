/*
 * A serializable country record with no fields, used for a title's origin countries.
 */
package app.catalog;

import java.io.Serializable;

public class Country implements Serializable {
}
