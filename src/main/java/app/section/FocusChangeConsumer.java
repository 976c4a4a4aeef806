package app.section;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.list.RowsAdapter;

import java8.util.function.Consumer;

/**
 * The list gained or lost the focus. On gain the selected item (the first if none) is scrolled to and takes the
 * focus, so the D-pad moves on from it; items that are still loading take it once they are laid out. On loss the
 * selection is redrawn.
 */
public final class FocusChangeConsumer implements Consumer<Object> {
    public final BaseSectionFragment owner;
    public final boolean focused;

    public FocusChangeConsumer(BaseSectionFragment owner, boolean focused) {
        this.owner = owner;
        this.focused = focused;
    }

    @Override
    public void accept(Object rows) {
        RowsAdapter adapter = (RowsAdapter) rows;
        if (!focused) {
            adapter.notifyItemChanged(adapter.selectedRow);
        } else if (!focusItem(adapter)) {
            owner.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    View root = owner.getView();
                    if (root == null || !root.isFocused() || focusItem(adapter)) {
                        owner.recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            });
        }
    }

    private boolean focusItem(RowsAdapter adapter) {
        if (adapter.getItemCount() == 0) return false;
        if (adapter.selectedRow < 0) adapter.selectedRow = 0;
        owner.applyPosition();
        RecyclerView.ViewHolder holder = owner.recyclerView.findViewHolderForLayoutPosition(adapter.selectedRow);
        if (holder == null) return false;
        holder.itemView.setFocusable(true);
        return holder.itemView.requestFocus();
    }
}
