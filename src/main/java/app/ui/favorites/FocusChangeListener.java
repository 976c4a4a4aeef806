package app.ui.favorites;

import android.view.View;

/**
 * Passes the root view's focus state straight to the favorites fragment's onFocusChanged.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final FavoritesItemsFragment fragment;

    public FocusChangeListener(FavoritesItemsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        fragment.onFocusChanged(hasFocus);
    }
}
