/* Stand-in for SwipyRefreshLayoutDirection: the edge a refresh was pulled from. */
package com.orangegangsters.github.swipyrefreshlayout.library;

public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
