package app.columns;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.config.Column;

public final class ColumnFragmentMapper implements i.a.i0.g_2 {
    public final Column column;

    @Override
    public final Object apply(Object str) {
        Fragment fragment = new ColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_column", this.column);
        fragment.F1(bundle);
        return fragment;
    }

    public ColumnFragmentMapper(Column column) {
        this.column = column;
    }
}
