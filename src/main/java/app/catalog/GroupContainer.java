/*
 * Implemented by entries that expose their content groups, such as ShowItem's seasons.
 */
package app.catalog;

import java.util.List;

public interface GroupContainer {
    List<Group> getGroups();
}
