/*
 * onCreate reads the pager argument, either a Section or a bare list of rows, and sets the rows
 * and the title from it. onViewCreated then adds one ListPageFragment per row to the child
 * fragment manager in a single transaction. Each page is tagged with its row key, so rows whose
 * fragment already exists are skipped.
 */
package app.section.pager;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;

import app.catalog.MediaItem;
import app.config.data.Row;
import app.data.model.Section;
import app.rows.ListPageFragment;

import java.io.Serializable;
import java.util.List;

/** Full pages of rows ("param_pager_section": rows, or a section with rows): each row as a list of all its items. */
public class SectionListFragment extends PagerContainerFragment {
    /**
     * Null when the argument is a bare row list.
     */
    public Section section;
    /**
     * Set in onCreate; onViewCreated iterates over it, so it must be non-null by then.
     */
    public List<Row> rows;
    /** The item the rows belong to: they load with its id. */
    public MediaItem parentItem;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value that is not a Section is cast to the list of rows.
        Serializable pages = getArguments().getSerializable("param_pager_section");
        if (pages instanceof Section) {
            section = (Section) pages;
            rows = section.getRows();
            title = section.getTitle();
        } else {
            rows = (List<Row>) pages;
            // With an empty list the title stays null; otherwise the first row's title is used.
            title = rows.isEmpty() ? null : rows.get(0).getTitle();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Row row : rows) {
            String tag = row.getKey().toString();
            // A fragment already present under the same tag is kept, so rebuilding the view does
            // not stack a duplicate page.
            if (getChildFragmentManager().findFragmentByTag(tag) != null) continue;
            ListPageFragment page = new ListPageFragment();
            Bundle args = new Bundle();
            args.putSerializable("param_row", row);
            page.setArguments(args);
            page.isStandaloneRow = true;
            transaction.add(com.kidzbop.plus.R.id.rows, page, tag);
        }
        // A single commit adds every new page; when all rows already exist, the transaction is
        // empty.
        transaction.commit();
    }
}
