/* Stand-in for SwipyRefreshLayout (pull-to-refresh layout): only its listener type, which the app implements; no layout uses the view. */
package com.orangegangsters.github.swipyrefreshlayout.library;

public class SwipyRefreshLayout {

    /** OnRefreshListener, renamed. */
    public interface g_2 {
        /** onRefresh */
        void p();
    }
}
