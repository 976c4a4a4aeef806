/* Stand-in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: pulling its content down shows a spinner and asks for a refresh. */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends ViewGroup {
    private final ProgressBar spinner;
    private final int slop, distance;
    private OnRefreshListener listener;
    private boolean refreshing, pulling;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new ProgressBar(context);
        spinner.setVisibility(GONE);
        addView(spinner);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        distance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    public void setRefreshing(boolean refresh) {
        refreshing = refresh;
        spinner.setVisibility(refresh ? VISIBLE : GONE);
        spinner.setTranslationY(refresh ? distance / 2f : 0);
        spinner.bringToFront();
    }

    /** What a finished pull does: show the spinner and tell the listener. */
    public void pull() {
        // AndroidX has no public pull method; there only a finished drag both shows the spinner
        // and calls the listener, while setRefreshing(true) alone does not.
        setRefreshing(true);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
        View c = content();
        if (c != null) {
            c.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int size = MeasureSpec.makeMeasureSpec(distance * 5 / 8, MeasureSpec.EXACTLY);
        spinner.measure(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View c = content();
        if (c != null) {
            c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(), getPaddingTop() + c.getMeasuredHeight());
        }
        int x = (getWidth() - spinner.getMeasuredWidth()) / 2;
        spinner.layout(x, getPaddingTop(), x + spinner.getMeasuredWidth(), getPaddingTop() + spinner.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return track(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return track(e) || isEnabled() && e.getActionMasked() == MotionEvent.ACTION_DOWN;
    }

    /** Follows a downward drag that starts while the content is at its top; far enough on release, it refreshes. */
    private boolean track(MotionEvent e) {
        View c = content();
        if (!isEnabled() || refreshing || c == null || c.canScrollVertically(-1)) {
            return false;
        }
        float dy = e.getY() - startY;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && dy > slop) {
                    pulling = true;
                    spinner.setVisibility(VISIBLE);
                    spinner.bringToFront();
                }
                if (pulling) {
                    spinner.setTranslationY(Math.min(dy, distance) / 2);
                }
                break;
            default:
                // Refreshes once the finger has moved the trigger distance from the down point;
                // AndroidX counts only half the travel beyond the touch slop, so it needs about
                // twice as far.
                if (pulling && e.getActionMasked() == MotionEvent.ACTION_UP && dy >= distance) {
                    pull();
                } else if (pulling) {
                    setRefreshing(false);
                }
                pulling = false;
        }
        return pulling;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
