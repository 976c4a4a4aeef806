package app.catalog.access;

/** Something whose id names the permission that grants it. */
public interface AccessItem {
    String getId();
}
