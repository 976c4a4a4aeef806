package app.rows;

import android.view.View;

import com.codes.ui.CODESMainActivity;

/** Offers the user's playlists to add the detail page's video to. */
public final class PlaylistClickListener implements View.OnClickListener {
    public final ItemDetailFragment fragment;

    public PlaylistClickListener(ItemDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getActivity() instanceof CODESMainActivity) ((CODESMainActivity) fragment.getActivity()).showAddToPlaylist(fragment.item);
    }
}
