package app.user.profile;

import app.section.pager.SectionListFragment;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class SwipeRefreshListener implements SwipyRefreshLayout.g_2 {
  public final SectionListFragment owner;

  public SwipeRefreshListener(SectionListFragment owner) {
    this.owner = owner;
  }

  @Override
  public void p() {
    // Every refresh gesture reloads the owner's whole list.
    owner.reload();
  }
}
