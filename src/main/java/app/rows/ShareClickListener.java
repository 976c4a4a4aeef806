package app.rows;

import android.content.Intent;
import android.view.View;

/** Shares the detail page's video link through the apps that take text. */
public final class ShareClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public ShareClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, fragment.item.getName())
                .putExtra(Intent.EXTRA_TEXT, fragment.item.getShareUrl());
        view.getContext().startActivity(Intent.createChooser(send, fragment.item.getName()));
    }
}
