package app.section;

import i.a.i0.g_2;

public final class IdMatchFunction implements g_2<String, Boolean> {
    public final String id;

    public IdMatchFunction(String id) {
        this.id = id;
    }

    @Override
    public Boolean apply(String other) {
        return other.equals(id);
    }
}
