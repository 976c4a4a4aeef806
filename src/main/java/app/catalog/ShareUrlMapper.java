package app.catalog;

import java8.util.function.Function;

/** Builds an entry's share link from the configured template: "{id}" is replaced, else the id is appended. */
public final class ShareUrlMapper implements Function<String, String> {
    private final String id;

    public ShareUrlMapper(String id) {
        this.id = id;
    }

    @Override
    public String apply(String template) {
        return template.contains("{id}") ? template.replace("{id}", id) : template + id;
    }
}
