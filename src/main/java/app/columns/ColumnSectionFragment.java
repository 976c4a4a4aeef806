package app.columns;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kidzbop.plus.R;

/** A column-group section of the settings ("groups"): its toolbar over its columns as tabs, opened on "group_index". */
public class ColumnSectionFragment extends ColumnGroupFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_column_section, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        reloadGroup();
    }
}
