/*
 * Splits one gesture between two framework hooks: onInterceptTouchEvent watches from the down
 * until passedSlop reports a drag, then returns true so the rest of the gesture comes to
 * onTouchEvent, which also handles gestures no child took. Both hooks share the down point, the
 * last point, the dragging flag and the velocity tracker, and both feed every event to track. Each
 * move after the drag starts becomes one handleSwipe call, and the release or cancel ends with one
 * startFlipping call before the tracker is recycled.
 */
package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Turns touch drags into swipe steps. A drag starts once the finger has moved past the touch slop
 * along the axis the subclass allows; until then the children get the touches (clicks keep
 * working). Each move is passed on as a delta in scroll sense (last position minus new position,
 * so moving the finger left or up gives a positive delta), and the release as a velocity in
 * pixels per millisecond in the same sense.
 */
public abstract class SwipeConstraintLayoutBase extends ConstraintLayout {

    /**
     * Scaled slop distance in pixels from ViewConfiguration; a move must go farther than this from
     * the down point before it counts as a drag.
     */
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    /**
     * downX/downY anchor the slop test; lastX/lastY are where the next delta is measured from, and
     * they keep the fraction that int deltas drop.
     */
    private float downX, downY, lastX, lastY;
    private boolean dragging;
    /**
     * Reused out array for handleSwipe, zeroed before each call; nothing here reads what the
     * subclass writes into it.
     */
    private final int[] consumed = new int[2];

    public SwipeConstraintLayoutBase(Context context) {
        this(context, null);
    }

    public SwipeConstraintLayoutBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeConstraintLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public abstract void handleSwipe(int deltaX, int deltaY, int[] consumed);

    public abstract boolean canSwipeHorizontally();

    public abstract boolean canSwipeVertically();

    public abstract void startFlipping(float xVelocity, float yVelocity);

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Returning true from here makes the framework send the children a cancel and
                // route the rest of the gesture to onTouchEvent.
                if (!dragging && passedSlop(ev.getX(), ev.getY())) {
                    beginDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    recycleTracker();
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = lastY = ev.getY();
                dragging = false;
                // Taking the down keeps the rest of the gesture coming here when no child took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    if (!passedSlop(ev.getX(), ev.getY())) {
                        return true;
                    }
                    // beginDrag moves lastX/lastY to this point, so the first delta is 0 and the
                    // slop distance already travelled is never passed on.
                    beginDrag(ev);
                }
                int dx = (int) (lastX - ev.getX());
                int dy = (int) (lastY - ev.getY());
                // Subtracting the truncated delta, instead of assigning the new position, carries
                // the dropped fraction: from 100 to 97.6 gives dx 2 and lastX 98, and a further
                // move to 97.0 gives dx 1.
                lastX -= dx;
                lastY -= dy;
                consumed[0] = 0;
                consumed[1] = 0;
                handleSwipe(canSwipeHorizontally() ? dx : 0, canSwipeVertically() ? dy : 0, consumed);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    float vx = 0, vy = 0;
                    if (velocityTracker != null && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        // Units of 1 give pixels per millisecond, and negating turns finger
                        // velocity into scroll sense: a finger moving left at 2 px/ms gives vx 2.
                        // A cancel keeps both at 0.
                        velocityTracker.computeCurrentVelocity(1);
                        vx = -velocityTracker.getXVelocity();
                        vy = -velocityTracker.getYVelocity();
                    }
                    dragging = false;
                    startFlipping(vx, vy);
                } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    // A release that never became a drag counts as a click on this view.
                    performClick();
                }
                recycleTracker();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private boolean passedSlop(float x, float y) {
        float adx = Math.abs(x - downX);
        float ady = Math.abs(y - downY);
        // Horizontal wins when both axes are allowed, and the move must also beat the other axis:
        // with a slop of 8, 20 px across and 5 down passes, but 20 across and 25 down does not.
        // With neither axis allowed no drag ever starts.
        if (canSwipeHorizontally()) {
            return adx > touchSlop && adx > ady;
        }
        if (canSwipeVertically()) {
            return ady > touchSlop && ady > adx;
        }
        return false;
    }

    private void beginDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        lastY = ev.getY();
        ViewParent parent = getParent();
        if (parent != null) {
            // Stops ancestors from intercepting the rest of this gesture once this view owns it.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void track(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        // Tracked in this view's own coordinates, so the translation of a child does not matter.
        MotionEvent copy = MotionEvent.obtain(ev);
        velocityTracker.addMovement(copy);
        copy.recycle();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            // Cleared so the next track obtains a fresh tracker.
            velocityTracker = null;
        }
    }
}
