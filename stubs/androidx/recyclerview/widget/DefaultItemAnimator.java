/* Stand-in for androidx.recyclerview.widget.DefaultItemAnimator: fades inserted items in. */
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0f);
        // Starts now; AndroidX waits for runPendingAnimations.
        holder.itemView.animate().alpha(1f).setDuration(120);
        return true;
    }
}
