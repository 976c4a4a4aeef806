package app.config.model;

import java.util.List;

/** A set of filter chips from the settings. */
public class FilterGroup {
    private List<FilterOption> options;

    public List<FilterOption> getOptions() {
        return options;
    }
}
