/*
 * Turns any input, which it ignores, into a new ColumnFragment. Its arguments bundle holds the
 * stored column under "key_column", and each call builds a new fragment and bundle.
 */
package app.columns;

import java8.util.function.Function;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.config.data.Row;

public final class ColumnFragmentMapper implements Function {
    public final Row column;

    @Override
    public final Object apply(Object str) {
        Fragment fragment = new ColumnFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_column", this.column);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ColumnFragmentMapper(Row column) {
        this.column = column;
    }
}
