/* Stand-in for the shaded Guava ImmutableSet (renamed f.i.b.c.k.j.nn): l = iterator, in insertion order. */
package f.i.b.c.k.j;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class nn<E> extends AbstractSet<E> {
    private final List<E> items;

    nn(Collection<E> items) {
        this.items = new ArrayList<>(items);
    }

    public gn<E> l() {
        return new gn<>(items.iterator());
    }

    @Override
    public Iterator<E> iterator() {
        return l();
    }

    @Override
    public int size() {
        return items.size();
    }
}
