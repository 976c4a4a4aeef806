package app.catalog;

import java.io.Serializable;

/** One group of a container's content, e.g. a season of a show. */
public class Group implements Serializable {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
