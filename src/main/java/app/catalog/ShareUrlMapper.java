package app.catalog;

import i.a.i0.g_2;

/** Builds an entry's share link from the configured template: "{id}" is replaced, else the id is appended. */
public final class ShareUrlMapper implements g_2<String, String> {
    private final String id;

    public ShareUrlMapper(String id) {
        this.id = id;
    }

    @Override
    public String apply(String template) {
        return template.contains("{id}") ? template.replace("{id}", id) : template + id;
    }
}
