/*
 * Forwards each focus change of the watched view to the owner's onFocusChanged, passing whether
 * the focus was gained or lost.
 */
package app.section;

import android.view.View;

public final class ViewFocusListener implements View.OnFocusChangeListener {
    public final BaseSectionFragment owner;

    public ViewFocusListener(BaseSectionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        owner.onFocusChanged(hasFocus);
    }
}
