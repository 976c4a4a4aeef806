/* Stand-in for the shaded Guava UnmodifiableIterator (renamed f.i.b.c.k.j.gn). */
package f.i.b.c.k.j;

import java.util.Iterator;

public final class gn<E> implements Iterator<E> {
    private final Iterator<E> items;

    gn(Iterator<E> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return items.hasNext();
    }

    @Override
    public E next() {
        return items.next();
    }
}
