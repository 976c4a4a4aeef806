package app.core.base.services;

/** The id of the item picked last; screens may follow it. */
public class Selection extends e.q.s<String> {

    public void select(String id) {
        setValue(id);
    }
}
