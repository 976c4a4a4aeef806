/*
 * A serializable hash tag, identified only by its id string.
 */
package app.catalog.feed;

import java.io.Serializable;

public class HashTag implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
