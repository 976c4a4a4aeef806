package app.ui.search;

import com.codes.app.App;


public class BookSearchFragment extends BaseSearchRowFragment {
    @Override
    public void loadItems(int offset) {
        // Searches only when services and api exist and the api is available; a null key skips it,
        // and offset is the start of the page to load.
        if(null != App.instance.services &&
                null != App.instance.services.api &&
                App.instance.services.api.isAvailable()) {
            String key = this.key;
            if(null != key) {
                App.instance.services.api
                        .search(key, null, null, offset, "search_book", this::onSearchResults);
            }
        }
    }
}
