/* Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter and slides between pages. */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewPager extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;

    /** Pages kept: the current one and its neighbours, by position. */
    private final Map<Integer, Object> pages = new HashMap<>();
    private final Runnable step = this::step;
    private final int slop;
    /** Runs the slide animation; callers reach it by reflection to swap in their own. */
    private Scroller mScroller;
    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private PageTransformer transformer;
    private int current, state;
    private float downX, lastX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        setFocusable(true);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
    }

    public void setAdapter(PagerAdapter pagerAdapter) {
        if (adapter != null) {
            for (Map.Entry<Integer, Object> e : pages.entrySet()) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
            }
            pages.clear();
            current = 0;
            scrollTo(0, 0);
        }
        adapter = pagerAdapter;
        populate();
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setOnPageChangeListener(OnPageChangeListener pageChangeListener) {
        listener = pageChangeListener;
    }

    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer pageTransformer) {
        // Pages are drawn in child order either way.
        transformer = pageTransformer;
        requestLayout();
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, isLaidOut());
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        // Selecting the current item again still re-centres it here; AndroidX returns early when
        // the item is already current.
        boolean selected = item != current;
        current = item;
        populate();
        int dx = item * pageWidth() - getScrollX();
        if (smoothScroll && isLaidOut()) {
            if (dx == 0) {
                setState(SCROLL_STATE_IDLE);
            } else {
                setState(SCROLL_STATE_SETTLING);
                // The duration depends only on distance, capped at 600 ms; AndroidX shortens it
                // from the fling velocity when there is one.
                mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(600, (int) ((Math.abs(dx) / (float) pageWidth() + 1) * 100)));
                postOnAnimation(step);
            }
            if (selected && listener != null) {
                listener.onPageSelected(item);
            }
        } else {
            if (selected && listener != null) {
                listener.onPageSelected(item);
            }
            settle();
        }
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /** Keeps the pages next to the current one and lets the adapter drop the rest; like the real pager, not before it is on a window. */
    private void populate() {
        if (getWindowToken() == null) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        for (Iterator<Map.Entry<Integer, Object>> it = pages.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<Integer, Object> e = it.next();
            if (Math.abs(e.getKey() - current) > 1 || e.getKey() >= count) {
                adapter.destroyItem(this, e.getKey(), e.getValue());
                it.remove();
            }
        }
        for (int p = Math.max(0, current - 1); p <= Math.min(count - 1, current + 1); p++) {
            if (!pages.containsKey(p)) {
                pages.put(p, adapter.instantiateItem(this, p));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        populate();
    }

    private void step() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            scrolled();
            postOnAnimation(step);
        } else if (state == SCROLL_STATE_SETTLING) {
            settle();
        }
    }

    /** Ends any slide with the current page in place. */
    private void settle() {
        mScroller.abortAnimation();
        scrollTo(current * pageWidth(), 0);
        scrolled();
        setState(SCROLL_STATE_IDLE);
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (listener != null) {
                listener.onPageScrollStateChanged(newState);
            }
        }
    }

    /** Reports the scroll position and lets the transformer move each page. */
    private void scrolled() {
        int w = pageWidth(), x = getScrollX();
        if (w <= 0) {
            return;
        }
        if (listener != null) {
            listener.onPageScrolled(x / w, x % w / (float) w, x % w);
        }
        for (int i = 0; transformer != null && i < getChildCount(); i++) {
            View c = getChildAt(i);
            transformer.transformPage(c, (c.getLeft() - getPaddingLeft() - x) / (float) w);
        }
    }

    private Integer pageOf(View child) {
        for (Map.Entry<Integer, Object> e : pages.entrySet()) {
            if (adapter.isViewFromObject(child, e.getValue())) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            Integer p = adapter == null ? null : pageOf(c);
            if (p != null) {
                int left = getPaddingLeft() + p * pageWidth();
                c.layout(left, getPaddingTop(), left + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
            }
        }
        if (state == SCROLL_STATE_IDLE) {
            scrollTo(current * pageWidth(), 0);
        }
        scrolled();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        // Takes the touch even when the adapter has no pages; AndroidX returns false when the
        // count is zero.
        return adapter != null;
    }

    /** A horizontal finger drag moves the pages; on release the pager slides to the nearest page the drag points at. */
    private boolean drag(MotionEvent e) {
        float x = e.getX();
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = lastX = x;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Only horizontal travel counts here; AndroidX also needs it to exceed twice the
            // vertical travel before it starts dragging.
            if (state != SCROLL_STATE_DRAGGING && Math.abs(x - downX) > slop && adapter != null && adapter.getCount() > 0) {
                mScroller.abortAnimation();
                setState(SCROLL_STATE_DRAGGING);
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
            }
            if (state == SCROLL_STATE_DRAGGING) {
                int max = (adapter.getCount() - 1) * pageWidth();
                scrollTo(Math.max(0, Math.min(max, getScrollX() + (int) (lastX - x))), 0);
                lastX = x;
                scrolled();
            }
        } else if (state == SCROLL_STATE_DRAGGING) {
            float d = x - downX, w = pageWidth() / 5f;
            // Changes page after a drag of a fifth of the page width, ignoring speed; AndroidX
            // weighs fling velocity and a 40% page offset.
            setCurrentItem(current + (d < -w ? 1 : d > w ? -1 : 0), true);
        }
        return state == SCROLL_STATE_DRAGGING;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        int k = event.getKeyCode(), d = k == KeyEvent.KEYCODE_DPAD_LEFT ? -1 : k == KeyEvent.KEYCODE_DPAD_RIGHT ? 1 : 0;
        if (d == 0 || event.getAction() != KeyEvent.ACTION_DOWN || adapter == null || current + d < 0 || current + d >= adapter.getCount()) {
            return false;
        }
        setCurrentItem(current + d, true);
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
