/*
 * A serializable holder of a list of Category entries, returned exactly as stored.
 */
package app.catalog;

import java.io.Serializable;
import java.util.List;

public class Meta implements Serializable {
    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }
}
