/*
 * Reloads the owning list fragment when a swipe refresh fires. The direction is ignored, so a pull
 * from the top and a pull from the bottom run the same reload.
 */
package app.user.profile;

import app.section.pager.SectionListFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

public final class SwipeRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
  public final SectionListFragment owner;

  public SwipeRefreshListener(SectionListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    owner.reload();
  }
}
