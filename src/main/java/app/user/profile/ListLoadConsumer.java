/*
 * Stores a loaded section on the list fragment and takes its title, so the section must be
 * non-null. It then writes the parent item's resolved id into each row's parameters under id,
 * replacing any earlier value.
 */
package app.user.profile;

import app.config.data.Row;
import app.data.model.Section;
import app.section.pager.SectionListFragment;

import java8.util.function.Consumer;

public final class ListLoadConsumer implements Consumer<Section> {

  public final SectionListFragment target;

  public ListLoadConsumer(SectionListFragment target) {
    this.target = target;
  }

  @Override
  public final void accept(Section section) {
    target.section = section;
    target.title = target.section.getTitle();
    // Nothing is injected when there is no resolved id or no rows, and rows with null parameters
    // are skipped.
    if (target.parentItem.getResolvedId() != null && target.section.getRows() != null) {
      for (Row row : target.section.getRows()) {
        if (row.getParameters() != null) {
          row.getParameters().put("id", target.parentItem.getResolvedId());
        }
      }
    }
  }
}
