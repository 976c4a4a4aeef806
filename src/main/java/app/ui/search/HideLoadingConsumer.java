package app.ui.search;

import android.view.View;

import app.ui.row.LoadingRow;

import java8.util.function.Consumer;

/*
    Consumer for canceling search loading indicators
    If loading, resets the count and hides the indicator.
 */
public final class HideLoadingConsumer implements Consumer {
    public static final HideLoadingConsumer INSTANCE = new HideLoadingConsumer();

    @Override
    public void accept(Object o) {
        // The argument must be a LoadingRow, as LoadingRowPredicate selects, or the cast throws.
        LoadingRow row = (LoadingRow) o;
        //Only if loading
        if (row.loading) {
            //Reset the count
            row.setCount(0);
            // Rows that are not loading keep their count and indicator.
            row.loadingView.setVisibility(View.GONE);
        }
    }
}
