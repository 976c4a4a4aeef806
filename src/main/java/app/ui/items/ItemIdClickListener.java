/*
 * On click, records the item's id as the app-wide selection and then passes the same id to the
 * presenter.
 */
package app.ui.items;

import android.view.View;

import com.codes.app.App;

import app.catalog.MediaItem;

public final class ItemIdClickListener implements View.OnClickListener {
    public final ItemsPresenter presenter;
    public final MediaItem item;

    public ItemIdClickListener(ItemsPresenter presenter, MediaItem item) {
        this.presenter = presenter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        App.instance.services.getSelection().select(item.getId());
        presenter.onIdClick(item.getId());
    }
}
