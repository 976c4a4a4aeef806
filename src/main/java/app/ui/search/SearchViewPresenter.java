package app.ui.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.codes.ui.search.SearchViewLayout;
import com.kidzbop.plus.R;

import app.base.TextHelper;
import app.config.ConfigStore;
import app.data.model.Theme;
import app.util.ViewUtils;

/*
    Search View presenter
 */
public class SearchViewPresenter implements SearchContract, SearchViewLayout.OnSearchListener {

    public SearchHost host;
    public boolean autoFocus;
    public String initialQuery;
    public SearchViewLayout searchView;

    /**
     * Every use casts host to SearchFragment.Host, so any other implementation throws.
     */
    public interface SearchHost {}

    /**
     * Create contract between SearchHost, search View, and supplied parameters
     * @param host The container Fragment implementing @SearchHost
     * @param autoFocus Whether the QWERTY keyboard should be initially visible
     * @param initialQuery The initial search string value
     */
    public SearchViewPresenter(SearchHost host,
                        boolean autoFocus,
                        String initialQuery) {
        this.host = host;
        this.autoFocus = autoFocus;
        this.initialQuery = initialQuery;
    }

    /*
        Create the view.
     */
    @Override
    public View createView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {

        // Inflate the fragment's resources
        final View view = inflater.inflate(R.layout.search_fragment, container, false);

        //Let the host set up its tool bar
        if(null != host) {
            ((SearchFragment.Host)host).owner.setupToolBar(view);
        }

        // Set up the search widget
        searchView = (SearchViewLayout) view.findViewById(R.id.searchView);

        //Get the color when selected
        int selected = (Integer) ConfigStore.theme()
                .map(Theme::highlightsSearch)
                .map(SelectedColorMapper.INSTANCE)
                .orElse(Color.TRANSPARENT);

        // The mapped highlight color, or Color.TRANSPARENT when the theme chain yields none.
        searchView.setBackgroundColor(selected);
        // Query changes are forwarded to the host's owner through onQueryChanged.
        searchView.setOnSearchListener(this);

        if(autoFocus) {
            ViewUtils.showKeyboard(searchView);
        }

        // Only a non-null, non-empty, non-blank initial query is put into the field.
        if(null != initialQuery && initialQuery.length() > 0 && !TextHelper.isBlank(initialQuery)) {
            searchView.setEditText(initialQuery);
        }

        return view;
    }

    @Override
    public void onQueryChanged(String s) {
        // Query changes are dropped while host is null.
        if (null != host) {
            ((SearchFragment.Host)host).owner.onQueryChanged(s);
        }
    }

    @Override
    public void onSearchCleared() {
        //Do nothing in this case
    }

    @Override
    public void hideKeyboard() {
        // searchView is set only in createView, so calling this earlier fails.
        ViewUtils.hideKeyboard(searchView);
    }
}
