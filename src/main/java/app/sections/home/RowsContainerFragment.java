package app.sections.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.section.ToolBarFragment;

import com.kidzbop.plus.R;

/** A screen of row fragments under a toolbar; its "nothing here" note shows while no row has items. */
public class RowsContainerFragment extends ToolBarFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolBar(view);
        View back = view.findViewById(R.id.ivLeft);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new app.rows.BackClickListener(this));
    }

    /** A row with items hides the note; an empty row shows it. */
    public void setChromeHidden(boolean hidden) {
        if (getView() != null) getView().findViewById(R.id.chromeView).setVisibility(hidden ? View.GONE : View.VISIBLE);
    }
}
