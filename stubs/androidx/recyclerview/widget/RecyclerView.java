/* Stand-in for androidx.recyclerview.widget.RecyclerView: a small working list view that creates and binds a holder per item. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Every item gets a view that is measured and laid out on each pass and never recycled; AndroidX
 * attaches only items near the viewport and recycles the rest.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    private static final int CHANGE = 0, INSERT = 1, REMOVE = 2, RESET = 3;

    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<int[]> pending = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final Rect tmp = new Rect();
    private final Scroller scroller;
    private final int slop;
    private final Runnable step = this::step, update = this::update;
    private Adapter adapter;
    private LayoutManager layout;
    private ItemAnimator animator;
    private boolean fixedSize, dragging;
    private int offset, maxOffset, total, target = -1;
    private LinearSmoothScroller smoother;
    private float last;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(Adapter a) {
        if (adapter != null) {
            adapter.mObservable.views.remove(this);
        }
        adapter = a;
        removeAllViews();
        holders.clear();
        pending.clear();
        offset = 0;
        if (a != null) {
            a.mObservable.views.add(this);
            queue(RESET, 0, 0);
        }
    }

    public void setLayoutManager(LayoutManager manager) {
        layout = manager;
        // No check that the manager is unused, and a null manager throws here; AndroidX accepts
        // null to detach and throws when the manager already belongs to another RecyclerView.
        manager.rv = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setItemAnimator(ItemAnimator itemAnimator) {
        animator = itemAnimator;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        fixedSize = hasFixedSize;
    }

    public void setItemViewCacheSize(int size) {
        // Every holder stays bound while its item exists, so there is no cache to size.
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public ViewHolder findViewHolderForLayoutPosition(int position) {
        // Any existing position gives its holder here, on screen or not; AndroidX gives null for
        // items that are not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public int getChildAdapterPosition(View child) {
        // Gives the position from the last sync even while adapter changes are queued; AndroidX
        // applies the pending updates first, or returns NO_POSITION.
        return ((LayoutParams) child.getLayoutParams()).holder.pos;
    }

    /** Brings the item fully into view at the next layout. */
    public void scrollToPosition(int position) {
        go(position, null);
    }

    private void go(int position, LinearSmoothScroller smooth) {
        target = position;
        smoother = smooth;
        requestLayout();
    }

    void queue(int op, int start, int count) {
        pending.add(new int[] {op, start, count});
        if (fixedSize && op != RESET && isLaidOut()) {
            postOnAnimation(update);
        } else {
            requestLayout();
        }
    }

    private void update() {
        forceLayout();
        measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
        layout(getLeft(), getTop(), getRight(), getBottom());
    }

    /** Applies the queued adapter changes, then creates and binds the holders they left missing or stale. */
    private void sync() {
        boolean inserted = false;
        while (adapter != null && !pending.isEmpty()) {
            while (!pending.isEmpty()) {
                int[] op = pending.remove(0);
                int start = Math.max(0, Math.min(op[1], holders.size())), end = Math.min(op[1] + op[2], holders.size());
                if (op[0] == INSERT) {
                    for (int i = 0; i < op[2]; i++) {
                        holders.add(start, null);
                    }
                    inserted = true;
                } else if (op[0] == REMOVE) {
                    for (int i = end - 1; i >= start; i--) {
                        drop(i);
                    }
                } else {
                    for (int i = op[0] == RESET ? 0 : start; i < (op[0] == RESET ? holders.size() : end); i++) {
                        if (holders.get(i) != null) {
                            holders.get(i).dirty = true;
                        }
                    }
                }
            }
            int count = adapter.getItemCount();
            while (holders.size() > count) {
                drop(holders.size() - 1);
            }
            while (holders.size() < count) {
                holders.add(null);
            }
            for (int i = 0; i < count; i++) {
                ViewHolder h = holders.get(i);
                if (h != null && !h.dirty) {
                    h.pos = i;
                    continue;
                }
                int type = adapter.getItemViewType(i);
                if (h == null || h.type != type) {
                    if (h != null) {
                        removeViewInLayout(h.itemView);
                    }
                    h = adapter.onCreateViewHolder(this, type);
                    h.type = type;
                    holders.set(i, h);
                    ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                    LayoutParams lp = p instanceof LayoutParams ? (LayoutParams) p : p == null ? generateDefaultLayoutParams() : generateLayoutParams(p);
                    lp.holder = h;
                    addViewInLayout(h.itemView, i, lp, true);
                    // Once the pass has applied any insert, every holder created in it is faded
                    // in, including ones that replace a holder of another view type; AndroidX
                    // animates only the inserted items as adds.
                    if (inserted && animator != null) {
                        animator.animateAdd(h);
                    }
                }
                h.pos = i;
                h.dirty = false;
                adapter.onBindViewHolder(h, i);
            }
        }
    }

    private void drop(int index) {
        ViewHolder h = holders.remove(index);
        if (h != null) {
            removeViewInLayout(h.itemView);
        }
    }

    private boolean vertical() {
        return layout == null || layout.orientation == VERTICAL;
    }

    private boolean reversed() {
        return layout != null && layout.reverse;
    }

    private int spans() {
        return layout == null ? 1 : layout.spans;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        sync();
        boolean vert = vertical();
        int spans = spans(), crossSpec = vert ? widthSpec : heightSpec, mode = MeasureSpec.getMode(crossSpec);
        int crossPad = vert ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int cell = MeasureSpec.makeMeasureSpec(mode == MeasureSpec.UNSPECIFIED ? 0 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / spans, mode);
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int line = 0, cross = 0;
        total = 0;
        for (int i = 0; i < holders.size(); i++) {
            View v = holders.get(i).itemView;
            LayoutParams lp = (LayoutParams) v.getLayoutParams();
            Rect r = lp.insets;
            r.set(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
            for (ItemDecoration d : decorations) {
                tmp.setEmpty();
                d.getItemOffsets(tmp, v, this, state);
                r.set(r.left + tmp.left, r.top + tmp.top, r.right + tmp.right, r.bottom + tmp.bottom);
            }
            int w = r.left + r.right, h = r.top + r.bottom;
            v.measure(getChildMeasureSpec(vert ? cell : free, w, lp.width), getChildMeasureSpec(vert ? free : cell, h, lp.height));
            w += v.getMeasuredWidth();
            h += v.getMeasuredHeight();
            line = Math.max(line, vert ? h : w);
            cross = Math.max(cross, vert ? w : h);
            // Each item takes exactly one span here; AndroidX grids also honour a SpanSizeLookup.
            if (i % spans == spans - 1 || i == holders.size() - 1) {
                total += line;
                line = 0;
            }
        }
        int main = total + (vert ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight());
        cross = cross * spans + crossPad;
        setMeasuredDimension(resolveSize(vert ? cross : main, widthSpec), resolveSize(vert ? main : cross, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place();
        if (target >= 0) {
            reveal(target, smoother);
            target = -1;
        }
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Puts every child at its place along the list, shifted by the scroll offset. */
    private void place() {
        boolean vert = vertical(), rev = reversed();
        int spans = spans(), view = viewport(), start = 0, line = 0;
        int cell = (vert ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom()) / spans;
        maxOffset = Math.max(0, total - view);
        offset = Math.max(0, Math.min(offset, maxOffset));
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder h = holders.get(i);
            View v = h.itemView;
            Rect r = ((LayoutParams) v.getLayoutParams()).insets;
            int w = v.getMeasuredWidth(), ht = v.getMeasuredHeight();
            h.start = start;
            h.size = vert ? ht + r.top + r.bottom : w + r.left + r.right;
            int s = rev ? view - (start - offset) - h.size : start - offset, c = i % spans * cell;
            int left = getPaddingLeft() + (vert ? c : s) + r.left, top = getPaddingTop() + (vert ? s : c) + r.top;
            v.layout(left, top, left + w, top + ht);
            line = Math.max(line, h.size);
            if (i % spans == spans - 1) {
                start += line;
                line = 0;
            }
        }
    }

    /** Scrolls so that the item at position is in view: at the start if the smooth scroller asks, else minimally. */
    private void reveal(int position, LinearSmoothScroller smooth) {
        if (position >= holders.size() || holders.get(position) == null) {
            return;
        }
        ViewHolder h = holders.get(position);
        int view = viewport(), snap = smooth == null ? 0 : smooth.snap(vertical());
        int to = snap < 0 || h.start < offset ? h.start : h.start + h.size > offset + view ? h.start + h.size - view : offset;
        to = Math.max(0, Math.min(to, maxOffset));
        scroller.forceFinished(true);
        if (smooth == null) {
            offset = to;
            place();
        } else {
            scroller.startScroll(0, offset, 0, to - offset, smooth.time(to - offset));
            postOnAnimation(step);
        }
    }

    private void step() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            place();
            postOnAnimation(step);
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        offset += (reversed() ? -1 : 1) * (vertical() ? y : x);
        place();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return vertical() && canScroll(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !vertical() && canScroll(direction);
    }

    private boolean canScroll(int direction) {
        return (reversed() ? -direction : direction) < 0 ? offset > 0 : offset < maxOffset;
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        ViewHolder h = ((LayoutParams) child.getLayoutParams()).holder;
        if (h != null && !isLayoutRequested()) {
            reveal(h.pos, null);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    /** Follows a finger drag along the list once it passes the touch slop. */
    private boolean drag(MotionEvent e) {
        float p = vertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = p;
            dragging = false;
            scroller.forceFinished(true);
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (!dragging && Math.abs(p - last) > slop && canScroll(last > p ? 1 : -1)) {
                dragging = true;
                last = p;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            int d = (int) (last - p);
            if (dragging && d != 0) {
                scrollBy(d, d);
                last -= d;
            }
        } else {
            // Lifting the finger stops the scroll at once; AndroidX flings on with the release
            // velocity.
            dragging = false;
        }
        return dragging;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration d : decorations) {
            d.onDraw(canvas, this, state);
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(new MarginLayoutParams(getContext(), attrs));
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        final Rect insets = new Rect();
        ViewHolder holder;

        LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            if (source instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) source;
                setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int pos = -1, type, start, size;
        boolean dirty;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemChanged(int position) {
            mObservable.notifyItemRangeChanged(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            mObservable.notifyItemRangeInserted(positionStart, itemCount);
        }

        public final void notifyItemRangeRemoved(int positionStart, int itemCount) {
            mObservable.notifyItemRangeRemoved(positionStart, itemCount);
        }
    }

    /** The observers of an adapter's data. */
    static final class AdapterDataObservable {
        final List<RecyclerView> views = new ArrayList<>();

        void notifyChanged() {
            post(RESET, 0, 0);
        }

        void notifyItemRangeInserted(int start, int count) {
            post(INSERT, start, count);
        }

        void notifyItemRangeRemoved(int start, int count) {
            post(REMOVE, start, count);
        }

        void notifyItemRangeChanged(int start, int count) {
            post(CHANGE, start, count);
        }

        private void post(int op, int start, int count) {
            for (RecyclerView v : views) {
                v.queue(op, start, count);
            }
        }
    }

    /** Holds how the list is laid out. */
    public abstract static class LayoutManager {
        RecyclerView rv;
        int orientation = VERTICAL, spans = 1;
        boolean reverse;

        public void startSmoothScroll(SmoothScroller smoothScroller) {
            if (smoothScroller.getTargetPosition() < 0) {
                throw new IllegalArgumentException("Invalid target position");
            }
            // Scrollers other than LinearSmoothScroller fail this cast; AndroidX runs any
            // SmoothScroller subclass.
            rv.go(smoothScroller.getTargetPosition(), (LinearSmoothScroller) smoothScroller);
        }
    }

    /** The target of a smooth scroll (LinearSmoothScroller adds its speed and snap). */
    public abstract static class SmoothScroller {
        private int mTargetPosition = -1;

        public void setTargetPosition(int targetPosition) {
            mTargetPosition = targetPosition;
        }

        public int getTargetPosition() {
            return mTargetPosition;
        }
    }

    /** Adds space around items and draws under them. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }

        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }
    }

    public abstract static class ItemAnimator {
        public abstract boolean animateAdd(ViewHolder holder);
    }

    public static class State {
    }
}
