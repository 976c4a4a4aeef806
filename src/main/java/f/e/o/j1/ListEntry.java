package f.e.o.j1;

/** An entry of a list screen. */
public interface ListEntry {
}
