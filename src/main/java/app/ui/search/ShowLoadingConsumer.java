package app.ui.search;

import android.view.View;

import app.ui.row.LoadingRow;

import java8.util.function.Consumer;

/*
    Consumer to trigger loading animations on search rows
 */
public final class ShowLoadingConsumer implements Consumer {
    public static final ShowLoadingConsumer INSTANCE = new ShowLoadingConsumer();

    @Override
    public void accept(Object o) {
        LoadingRow row = (LoadingRow) o;
        // Only if loading
        if (row.loading) {
            // Re-applies the current count unchanged, whereas HideLoadingConsumer zeroes it; rows
            // not loading are skipped.
            row.setCount(row.count);
            //Show the indicator
            row.loadingView.setVisibility(View.VISIBLE);
        }
    }
}
