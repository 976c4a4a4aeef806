package app.ui.row;

import android.view.View;

/** A row that shows a loading indicator while its count of items is on the way. */
public class LoadingRow extends BaseRow {
    public boolean loading;
    public int count;
    public View loadingView;

    public void setCount(int count) {
        this.count = count;
    }
}
