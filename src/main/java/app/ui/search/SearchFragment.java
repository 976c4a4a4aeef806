package app.ui.search;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kidzbop.plus.R;

import app.base.TextHelper;
import app.config.ConfigStore;
import app.config.data.Row;
import app.data.model.Section;
import app.section.ToolBarFragment;

import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/** The search screen: a field and one result row per row of the "search" section; a confirmed query fills the rows. */
public class SearchFragment extends ToolBarFragment implements RowState.Listener {

    /** Told by each result row whether it found anything. */
    public interface StateObserver {
        void onSearchStateChanged(boolean available);
    }

    /** The field presenter's way back to this screen. */
    public static final class Host implements SearchViewPresenter.SearchHost {
        public final SearchFragment owner;

        Host(SearchFragment owner) {
            this.owner = owner;
        }
    }

    /** Hides the title; the timer runs it on its own thread, so the view change goes to the main thread. */
    public static final class HideTask extends TimerTask {
        private final SearchFragment owner;

        public HideTask(SearchFragment owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            owner.handler.post(new HideTitleRunnable(owner));
        }
    }

    /** True once a row of the current query found something. */
    public boolean searchSettled;
    public Timer hideTimer;
    public TextView titleView;
    final Handler handler = new Handler(Looper.getMainLooper());
    private final StateObserver stateListener = new SearchStateListener(this);
    private SearchContract presenter;
    private List<Row> rows = Collections.emptyList();
    private String typed = "", query = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (Section section : ConfigStore.getSections()) {
            if ("search".equals(section.getType())) {
                title = section.getTitle();
                rows = section.getRows();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new SearchViewPresenter(new Host(this), true, query);
        View view = presenter.createView(inflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.searchTitle);
        if (!query.isEmpty()) {
            titleView.setText(getString(R.string.search_results, query));
            titleView.setVisibility(searchSettled ? View.VISIBLE : View.GONE);
        }
        ViewGroup field = view.findViewById(R.id.searchView);
        RowState state = new RowState(true, view.findViewById(R.id.searchHint), field, this);
        TextView edit = (TextView) field.getChildAt(0);
        edit.setOnFocusChangeListener(new RowFocusListener(state));
        RowKeyListener keys = new RowKeyListener(state);
        edit.setOnKeyListener((v, code, event) -> keys.onKey(v, code, event)
                || code == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN && focusRows());
        // Enter (or the keyboard's search action) confirms the query; a key's up after its down asks nothing again.
        edit.setOnEditorActionListener((v, action, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) search();
            return true;
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
    }

    public void onQueryChanged(String text) {
        typed = text;
    }

    public void showTitle() {
        new ShowTitleRunnable(this).run();
    }

    /** Runs the typed query: fresh result rows in place of the old ones; a blank query asks nothing. */
    private void search() {
        if (TextHelper.isBlank(typed)) return;
        query = typed.trim();
        searchSettled = false;
        titleView.setText(getString(R.string.search_results, query));
        presenter.hideKeyboard();
        FragmentTransaction t = getChildFragmentManager().beginTransaction();
        for (Fragment old : getChildFragmentManager().getFragments()) {
            ((BaseSearchRowFragment) old).listener = null;
            t.remove(old);
        }
        for (Row row : rows) {
            BaseSearchRowFragment fragment = "search_episode".equals(row.getEndpoint()) ? new EpisodeSearchFragment()
                    : "search_book".equals(row.getEndpoint()) ? new BookSearchFragment() : new ShowSearchFragment();
            Bundle args = new Bundle();
            args.putString("param_title", row.getTitle());
            args.putString("param_key", query);
            args.putString("param_video_type", row.getParameters().get("video_type"));
            fragment.setArguments(args);
            fragment.listener = stateListener;
            t.add(R.id.searchRows, fragment, String.valueOf(row.getKey()));
        }
        t.commit();
    }

    /** D-pad down from the field (a key leaves touch mode): the first row with results takes the focus (its selected card). */
    private boolean focusRows() {
        ViewGroup list = getView().findViewById(R.id.searchRows);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE && list.getChildAt(i).requestFocusFromTouch()) return true;
        }
        return false;
    }
}
