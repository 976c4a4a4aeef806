/*
 * Opens the bound video through Navigator when clicked; the clicked view is not used.
 */
package app.ui.items;

import android.view.View;

import app.catalog.Video;
import app.screen.navigation.Navigator;

public final class ShowInfoClickListener implements View.OnClickListener {
    public final Video item;

    public ShowInfoClickListener(Video item) {
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Navigator.open(item);
    }
}
