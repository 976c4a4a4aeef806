package app.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** The search field's part of the search screen: builds the view, hides the keyboard. */
public interface SearchContract {
    View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void hideKeyboard();
}
