/*
 * Shows the page of a show, collection or playlist: the base detail layout titled from the
 * argument item, with every action button hidden, and a vertical container of child list fragments
 * below the description. A playlist gets one playlist list and a footer. A grouped item gets one
 * list per group, the last of which also suggests more. An item with no groups gets a single
 * suggested list. Child lists are added only on first creation, so returning to the page reuses
 * them.
 */
package app.rows;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.catalog.ContentType;
import app.catalog.Group;
import app.catalog.GroupContainer;
import app.catalog.MediaItem;
import app.core.ui.content.ContentInfoReceiver;
import app.core.ui.content.host.ParentItemProvider;
import app.ui.favorites.FooterView;
import app.ui.favorites.GroupListFragment;
import app.ui.favorites.PlaylistItemsFragment;
import app.ui.favorites.SuggestedGroupListFragment;

import com.kidzbop.plus.R;

import java.util.List;

/** The page of a show, collection or playlist: picture, title, description and its items, a list per group. */
public class SeriesFragment extends BaseDetailFragment implements ParentItemProvider, ContentInfoReceiver {

    @Override
    public void setupActions(View view) {
        // Hides the favorite, download, playlist and share buttons, so this page offers none of
        // those actions.
        for (int id : new int[] {R.id.checkFaveBtn, R.id.toonDownloadBtn, R.id.addToPlayListBtn, R.id.shareBtn}) {
            view.findViewById(id).setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(TextView title) {
        title.setText(getParentItem().getName());
    }

    @Override
    public MediaItem getParentItem() {
        return (MediaItem) getArguments().getSerializable("param_object");
    }

    @Override
    public void updateContentInfo(MediaItem info) {
        // Info that arrives later retitles the page; it is ignored while the view is gone or when
        // the info is null.
        if (info != null && getView() != null) ((TextView) getView().findViewById(R.id.detailsTitle)).setText(info.getName());
    }

    /** The lists go below the description: a playlist's items (with the footer), else one list per group, the last with suggestions. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout lists = new LinearLayout(view.getContext());
        lists.setOrientation(LinearLayout.VERTICAL);
        // This fixed id is what the child transactions target and what the restore check below
        // looks up.
        lists.setId(R.id.groupLists);
        // The lists go into the same parent as the base layout's items list, appended at its end.
        ViewGroup box = (ViewGroup) recyclerView.getParent();
        box.addView(lists);
        MediaItem item = getParentItem();
        boolean playlist = item.getContentType() == ContentType.PLAYLIST;
        // Added after the lists, so the footer sits below them.
        if (playlist) box.addView(new FooterView(view.getContext(), null));
        FragmentManager children = getChildFragmentManager();
        // Back from a screen opened here: the lists are still there and get their views again.
        if (children.findFragmentById(R.id.groupLists) != null) return;
        List<Group> groups = item instanceof GroupContainer ? ((GroupContainer) item).getGroups() : null;
        FragmentTransaction transaction = children.beginTransaction();
        // A playlist, or an item with null or empty groups, gets a single list whose group
        // argument is null.
        if (playlist || groups == null || groups.isEmpty()) {
            transaction.add(R.id.groupLists, list(playlist ? new PlaylistItemsFragment() : new SuggestedGroupListFragment(), null));
        } else {
            // Example: two groups give a GroupListFragment for group 0 and a
            // SuggestedGroupListFragment for group 1; a single group gives only the suggested
            // list.
            for (int i = 0; i < groups.size(); i++) {
                Fragment list = i < groups.size() - 1 ? new GroupListFragment() : new SuggestedGroupListFragment();
                transaction.add(R.id.groupLists, list(list, groups.get(i)));
            }
        }
        transaction.commit();
    }

    /**
     * Stores the group, which may be null, in the fragment's arguments under "param_group" and
     * returns the same fragment.
     */
    private static Fragment list(Fragment fragment, Group group) {
        Bundle args = new Bundle();
        args.putSerializable("param_group", group);
        fragment.setArguments(args);
        return fragment;
    }
}
