package app.section.pager;

import android.view.View;

import app.sections.home.RowsContainerFragment;

import com.kidzbop.plus.R;

/** A rows screen whose rows may hide its toolbar. */
public class PagerContainerFragment extends RowsContainerFragment {

    public void setHeaderVisible(boolean visible) {
        if (getView() != null) getView().findViewById(R.id.codes_tool_bar).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
