/*
 * Opens the detail fragment's item through Navigator.open, reading fragment.item at click time.
 */
package app.rows;

import android.view.View;

import app.screen.navigation.Navigator;

public final class RowClickListener implements View.OnClickListener {

    public final ItemDetailFragment fragment;

    public RowClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Navigator.open(fragment.item);
    }

}
