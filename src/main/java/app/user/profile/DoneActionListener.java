/*
 * Reloads the target list when the keyboard's send action fires and returns true to mark it
 * consumed. Every other action returns false and is left to the editor's default handling.
 */
package app.user.profile;

import app.section.pager.SectionListFragment;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public final class DoneActionListener implements TextView.OnEditorActionListener {
  public final SectionListFragment target;

  public DoneActionListener(SectionListFragment target) {
    this.target = target;
  }

  @Override
  public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    boolean handled;
    if (actionId != EditorInfo.IME_ACTION_SEND) {
      handled = false;
    } else {
      target.reload();
      handled = true;
    }
    return handled;
  }
}
