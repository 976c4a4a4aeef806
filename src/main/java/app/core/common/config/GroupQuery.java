package app.core.common.config;

import java.util.Map;

/** What a list of a group's items asks for and how its answer is used. */
public interface GroupQuery {
    /** The list is the recently watched items: the device's own are merged in. */
    boolean isRecentlyWatched();

    /** The list belongs to the item whose id is the "id" parameter: its items get that parent. */
    boolean isFilteredById();

    Map<String, Object> getParams();

    /** The list's first item becomes the selected one. */
    boolean selectsFirstItem();
}
