package app.ui.items;

/** Told the id of an item tapped in its list. */
public interface ItemsPresenter {
    void onIdClick(String id);
}
