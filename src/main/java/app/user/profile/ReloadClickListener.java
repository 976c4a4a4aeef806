/*
 * Routes a click into the target fragment's reload, whichever view the listener is attached to.
 */
package app.user.profile;

import app.section.pager.SectionListFragment;
import android.view.View;

/** A click listener that reloads the list. **/
public final class ReloadClickListener implements View.OnClickListener {
  public final SectionListFragment target;

  public ReloadClickListener(SectionListFragment target) {
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    target.reload();
  }
}
