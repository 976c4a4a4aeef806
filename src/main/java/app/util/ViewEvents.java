/*
 * Routes a view's touches through a GestureDetector: taps call onGestureTouch, and a fling that
 * travels further down than sideways calls onMinimizeGesture.
 */
package app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Player gestures on a view: a tap, and a swipe down that asks to minimize. */
public class ViewEvents extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public interface Listener {
        void onMinimizeGesture();

        void onGestureTouch();
    }

    private final Listener listener;
    private final GestureDetector detector;

    public ViewEvents(View view, Listener listener) {
        this.listener = listener;
        detector = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
        view.setOnClickListener(v -> listener.onGestureTouch());
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Claiming the down event keeps the rest of the gesture coming, so taps and flings can be
        // detected.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        listener.onGestureTouch();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent down, MotionEvent up, float vx, float vy) {
        // Velocity is ignored; e.g. from (100,200) to (130,400) is 200 down against 30 across, so
        // it minimizes; upward swipes never do.
        if (down != null && up.getY() - down.getY() > Math.abs(up.getX() - down.getX())) listener.onMinimizeGesture();
        return true;
    }
}
