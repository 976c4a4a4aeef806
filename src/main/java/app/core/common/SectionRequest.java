/*
 * Collects a section list's request parameters in the order they are added; each Param carries a
 * name, a value and an index.
 */
package app.core.common;

import java.util.ArrayList;
import java.util.List;

/** The parameters a list of a section asks with. */
public class SectionRequest {
    public final List<Param> params = new ArrayList<>();

    /**
     * Appends without checking names, so a repeated name stays as a second entry.
     */
    public void addParam(Param param) {
        params.add(param);
    }

    public static class Param {
        public final String name, value;
        public final int index;

        public Param(String name, String value, int index) {
            this.name = name;
            this.value = value;
            this.index = index;
        }
    }
}
