package app.ui.search;

import com.codes.app.App;

import app.api.PlaylistApi;

public class BookSearchFragment extends BaseSearchRowFragment {
    @Override
    public void loadItems(int offset) {
        // Searches only when services and api exist and the api is available; a null key skips it,
        // and offset is not used.
        if(null != App.instance.services &&
                null != App.instance.services.api &&
                ((PlaylistApi)App.instance.services.api).isAvailable()) {
            String key = this.key;
            if(null != key) {
                ((PlaylistApi) App.instance.services.api)
                        .search(key, null, null, 0, "search_book", this::onSearchResults);
            }
        }
    }
}
