/* Stand-in for SwipyRefreshLayout (pull-to-refresh layout): only its listener type, which the app implements; no layout uses the view. */
package com.orangegangsters.github.swipyrefreshlayout.library;

public class SwipyRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
