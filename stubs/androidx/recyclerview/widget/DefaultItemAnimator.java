/* Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: fades inserted items in. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.a0 holder) {
        holder.m.setAlpha(0f);
        holder.m.animate().alpha(1f).setDuration(120);
        return true;
    }
}
