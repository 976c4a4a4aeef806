package app.rows;

import android.content.DialogInterface;

import app.screen.navigation.Navigator;

/** The user agreed to sign in to keep favorites. */
public final class FavoriteLoginCallback implements DialogInterface.OnClickListener {
    public final ItemDetailFragment fragment;
    public final int resource;

    public FavoriteLoginCallback(ItemDetailFragment fragment, int resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Navigator.open("nav://login");
    }
}
