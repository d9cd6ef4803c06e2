/*
 * Tracks how far a panel is revealed along one axis, from 0 up to a maximum distance read from the
 * callback's getVisibleWidth, and reports every change to a listener as the current and maximum
 * distance. handleSwipe turns swipe deltas from the base class into distance and writes the
 * movement it took into consumed. startFlipping and setDoExpandOrCollapse each hand off to one
 * shared ValueAnimator that snaps to 0 or to the maximum. Each of these entry points re-reads the
 * maximum and rescales the current distance by its previous ratio, so a changed width keeps the
 * same progress.
 */
package fenvaro.lib.weather.ui_component.cos_view.swipe_expand_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class SwipeExpandConstraintLayout extends SwipeConstraintLayoutBase {

    private static final String TAG = "SwipeExpandConstraintLayout";

    /**
     * Positive values are horizontal and negative values are vertical, since canSwipeHorizontally
     * and canSwipeVertically test only the sign; START and END are never stored, because
     * setExpandDirection maps them to LEFT or RIGHT.
     */
    public static final int EXPAND_SWIPE_DIRECTION_END = 2;
    public static final int EXPAND_SWIPE_DIRECTION_LEFT = 3;
    public static final int EXPAND_SWIPE_DIRECTION_RIGHT = 4;
    public static final int EXPAND_SWIPE_DIRECTION_DOWN = -2;
    public static final int EXPAND_SWIPE_DIRECTION_UP = -1;
    public static final int EXPAND_SWIPE_DIRECTION_START = 1;

    public static final int EXPAND_STATE_COLLAPSED = 0;
    public static final int EXPAND_STATE_EXPANDED = 1;
    public static final int EXPAND_STATE_EXPANDING = 2;
    public static final int EXPAND_STATE_COLLAPSING = 3;

    /**
     * Used as the snap length in milliseconds and as the divisor that sets the minimum fling speed
     * in startFlipping.
     */
    public static final int SNAP_DURATION = 500;

    int mExpandState = EXPAND_STATE_COLLAPSED;
    /**
     * Normally lies in 0..mMaxDistance; it can pass either end by a damped amount only when
     * canOverExpand returns true.
     */
    public float mCurrentDistance;
    /**
     * Last value read from the callback, or 0 when no callback is set; a zero maximum turns swipes
     * and snaps into no-ops.
     */
    private float mMaxDistance;

    private int mExpandDirection;

    protected ExpandDistanceCallback mCalculateExpandDistanceCallback;
    protected ExpandChangeListener mOnExpandChangeListener;

    private ValueAnimator mSnapAnimator;

    // -1000 marks the layout direction as not yet read
    private int layoutDirection = -1000;

    /**
     * Runs on every animator frame and after each swipe or setExpandSch call; does nothing when no
     * listener is set.
     */
    public final void callback() {
        if (mOnExpandChangeListener != null) {
            mOnExpandChangeListener.onExpandChange(mCurrentDistance, mMaxDistance);
        }
    }

    public SwipeExpandConstraintLayout(Context context) {
        super(context);
        init();
    }

    public SwipeExpandConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeExpandConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setExpandDirection(EXPAND_SWIPE_DIRECTION_START);
    }

    /**
     * Creates the animator lazily; its update listener writes each frame into mCurrentDistance and
     * notifies. The cancel on every call stops any running snap before a swipe or a new snap
     * starts. Callers set fresh values and a duration before starting, so the values given to
     * ofFloat here do not matter.
     */
    private void resetSnapAnimator() {
        if (mSnapAnimator == null) {
            mSnapAnimator = ValueAnimator.ofFloat(mCurrentDistance, mMaxDistance);
            mSnapAnimator.setDuration(SNAP_DURATION);
            mSnapAnimator.setInterpolator(new DecelerateInterpolator(2f));
            mSnapAnimator.addUpdateListener(animation -> {
                float value = (float) animation.getAnimatedValue();
                mCurrentDistance = value;
                callback();
            });
        }
        mSnapAnimator.cancel();
    }

    @Override
    public void handleSwipe(int deltaX, int deltaY, int[] consumed) {

        resetSnapAnimator();

        // Progress is taken against the old maximum so the ratio survives a width change: current
        // 60 of max 120 gives 0.5, and a new max of 200 then gives current 100.
        float lastSchProgress;
        if (mMaxDistance > 0) {
            lastSchProgress = mCurrentDistance / mMaxDistance;
        } else {
            lastSchProgress = 0;
        }
        float maxDistance = mCalculateExpandDistanceCallback != null ? mCalculateExpandDistanceCallback.getVisibleWidth() : 0;
        mMaxDistance = maxDistance;

        // With a zero maximum the view collapses, notifies, and leaves consumed untouched.
        if (maxDistance == 0) {
            mCurrentDistance = 0;
            callback();
            return;
        }

        mCurrentDistance = lastSchProgress * maxDistance;

        // The factor below only matters when extraDistance is non-zero; with it at 0, both
        // over-bound amounts clamp to 0.
        float extraDistance = canOverExpand() ? maxDistance / 2f : 0;
        // Movement beyond the bounds is damped by this factor
        float factor = 0.2f;

        if (canSwipeVertically()) {
            // d is positive when the swipe moves toward expansion, so UP takes deltaY as is and
            // DOWN negates it.
            float d = mExpandDirection == EXPAND_SWIPE_DIRECTION_UP ? deltaY : -deltaY;
            float changeDistance;
            float overExpandDistance = 0;
            float overCollapseDistance = 0;
            // Example with max 100, current 90, d 30 and no over-expand: leftDistance is 10,
            // overExpand 20 is clamped to 0, and the change is 10. Current becomes 100,
            // realTranslate is 10, and for UP consumed[1] is 30 - 10 = 20.
            if (mCurrentDistance + d > maxDistance) {
                float leftDistance = lastSchProgress < 1 ? maxDistance - mCurrentDistance : 0;
                overExpandDistance = d - leftDistance;
                if (overExpandDistance > extraDistance) {
                    overExpandDistance = extraDistance;
                }
                changeDistance = leftDistance;
            } else {
                changeDistance = d;
            }
            // Example with current 10, d -30 and extra 0: newValue -20 is below 0, so overCollapse
            // becomes 0 and the change is -10. Current ends at 0, and for UP with deltaY -30,
            // consumed[1] is -30 - (-10) = -20.
            if (mCurrentDistance + d < 0) {
                overExpandDistance = 0;
                overCollapseDistance = d + (lastSchProgress > 0 ? mCurrentDistance : 0);
                float newValue = d + (lastSchProgress > 0 ? mCurrentDistance : 0);
                if (newValue < -extraDistance) {
                    overCollapseDistance = -extraDistance;
                }
                changeDistance = lastSchProgress > 0 ? -mCurrentDistance : 0;
            }

            // Over-bound amounts move the distance only at 20 %, yet realTranslate counts them in
            // full when the consumed delta is worked out.
            mCurrentDistance = mCurrentDistance + changeDistance + (overExpandDistance + overCollapseDistance) * factor;
            float realTranslate = changeDistance + overExpandDistance + overCollapseDistance;

            // Store the part of the delta left after this view's own movement
            consumed[1] = (int) (deltaY - (mExpandDirection != EXPAND_SWIPE_DIRECTION_UP ? -realTranslate : realTranslate));
        } else {
            // Mirrors the vertical branch: LEFT takes deltaX as is and RIGHT negates it.
            float d = mExpandDirection == EXPAND_SWIPE_DIRECTION_LEFT ? deltaX : -deltaX;
            float changeDistance;
            float overExpandDistance = 0;
            float overCollapseDistance = 0;
            if (mCurrentDistance + d > maxDistance) {
                float leftDistance = lastSchProgress < 1 ? maxDistance - mCurrentDistance : 0;
                overExpandDistance = d - leftDistance;
                if (overExpandDistance > extraDistance) {
                    overExpandDistance = extraDistance;
                }
                changeDistance = leftDistance;
            } else {
                changeDistance = d;
            }
            if (mCurrentDistance + d < 0) {
                overExpandDistance = 0;
                overCollapseDistance = d + (lastSchProgress > 0 ? mCurrentDistance : 0);
                float newValue = d + (lastSchProgress > 0 ? mCurrentDistance : 0);
                if (newValue < -extraDistance) {
                    overCollapseDistance = -extraDistance;
                }
                changeDistance = lastSchProgress > 0 ? -mCurrentDistance : 0;
            }
            mCurrentDistance = mCurrentDistance + changeDistance + (overExpandDistance + overCollapseDistance) * factor;
            float realTranslate = changeDistance + overExpandDistance + overCollapseDistance;

            consumed[0] = (int) (deltaX - (mExpandDirection != EXPAND_SWIPE_DIRECTION_LEFT ? -realTranslate : realTranslate));
        }
        callback();
    }

    @Override
    public boolean canSwipeHorizontally() {
        return mExpandDirection > 0;
    }

    @Override
    public boolean canSwipeVertically() {
        return mExpandDirection < 0;
    }

    /**
     * Returning false keeps swipes within 0..max; an override returning true allows up to half the
     * maximum past either end.
     */
    public boolean canOverExpand() {
        return false;
    }


    /**
     * Unlike handleSwipe, a zero maximum returns here without notifying or cancelling a running
     * snap.
     */
    @Override
    public void startFlipping(float xVelocity, float yVelocity) {
        float lastSchProgress;
        if (mMaxDistance > 0) {
            lastSchProgress = mCurrentDistance / mMaxDistance;
        } else {
            lastSchProgress = 0;
        }
        float maxDistance = mCalculateExpandDistanceCallback != null ? mCalculateExpandDistanceCallback.getVisibleWidth() : 0;
        mMaxDistance = maxDistance;

        if (maxDistance == 0) {
            return;
        }

        mCurrentDistance = lastSchProgress * maxDistance;

        // minuteVelocity is the speed that crosses the full range in SNAP_DURATION, for example
        // max 500 gives 1 per ms and a threshold of 0.2. A speed under the threshold is replaced
        // so the view snaps toward the nearer end by progress; a speed between the threshold and
        // minuteVelocity is raised to minuteVelocity, keeping its sign.
        float minuteVelocity = maxDistance / SNAP_DURATION;
        float velocityThreshold = minuteVelocity / 5;
        // Speed that moves toward the expanded end for the current direction.
        float expandVelocity = mExpandDirection == EXPAND_SWIPE_DIRECTION_RIGHT
                || mExpandDirection == EXPAND_SWIPE_DIRECTION_DOWN ? -minuteVelocity : minuteVelocity;

        if (Math.abs(xVelocity) < velocityThreshold) {
            xVelocity = lastSchProgress >= 0.5f ? expandVelocity : -expandVelocity;
        } else if (Math.abs(xVelocity) < minuteVelocity) {
            xVelocity = xVelocity > 0 ? minuteVelocity : -minuteVelocity;
        }
        if (Math.abs(yVelocity) < velocityThreshold) {
            yVelocity = lastSchProgress >= 0.5f ? expandVelocity : -expandVelocity;
        } else if (Math.abs(yVelocity) < minuteVelocity) {
            yVelocity = yVelocity > 0 ? minuteVelocity : -minuteVelocity;
        }

        // The target end follows the velocity's sign relative to the expand direction. The
        // duration is the remaining distance over the speed, rounded: max 500, current 300, DOWN
        // and yVelocity -2 give bound 500 and time 100.
        float bound = 0;
        int time;
        if (canSwipeVertically()) {
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_UP) {
                bound = yVelocity > 0 ? mMaxDistance : 0;
            } else {
                bound = yVelocity < 0 ? mMaxDistance : 0;
            }
            time = (int) (Math.abs((bound - mCurrentDistance) / yVelocity) + 0.5f);
        } else {
            if (mExpandDirection == EXPAND_SWIPE_DIRECTION_LEFT) {
                bound = xVelocity > 0 ? mMaxDistance : 0;
            } else {
                bound = xVelocity < 0 ? mMaxDistance : 0;
            }
            time = (int) (Math.abs((bound - mCurrentDistance) / xVelocity) + 0.5f);
        }


        resetSnapAnimator();

        mSnapAnimator.setFloatValues(mCurrentDistance, bound);
        mSnapAnimator.setDuration(time);
        mSnapAnimator.start();
    }

    /**
     * The layout direction is read on the first call, which happens from init in every
     * constructor, and is cached after that. START becomes LEFT in LTR and RIGHT in RTL, END the
     * reverse; any other value is stored unchanged.
     */
    public void setExpandDirection(int direction) {
        if (layoutDirection == -1000) {
            Configuration configuration = getResources().getConfiguration();
            layoutDirection = configuration.getLayoutDirection();
        }
        if (direction == EXPAND_SWIPE_DIRECTION_START) {
            if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                direction = EXPAND_SWIPE_DIRECTION_RIGHT;
            } else {
                direction = EXPAND_SWIPE_DIRECTION_LEFT;
            }
        } else if (direction == EXPAND_SWIPE_DIRECTION_END) {
            if (layoutDirection != View.LAYOUT_DIRECTION_RTL) {
                direction = EXPAND_SWIPE_DIRECTION_RIGHT;
            } else {
                direction = EXPAND_SWIPE_DIRECTION_LEFT;
            }
        }
        mExpandDirection = direction;
    }

    public void setCalculateExpandDistanceCallback(ExpandDistanceCallback calculateExpandDistanceCallback) {
        this.mCalculateExpandDistanceCallback = calculateExpandDistanceCallback;
    }

    /**
     * Sets the distance at once, without animation, as progress times the current maximum;
     * progress is not clamped.
     */
    public void setExpandSch(float progress) {
        float maxDistance = mCalculateExpandDistanceCallback != null ? mCalculateExpandDistanceCallback.getVisibleWidth() : 0;
        mMaxDistance = maxDistance;
        if (maxDistance == 0) {
            mCurrentDistance = 0;
        } else {
            mCurrentDistance = maxDistance * progress;
        }

        callback();
    }


    /**
     * Animates to the requested end with a duration in proportion to the fraction left: expanding
     * from progress 0.25 takes 500 * 0.75 = 375 ms. It returns early when the maximum is 0 or the
     * view already sits at that end.
     */
    public void setDoExpandOrCollapse(boolean expand) {
        float lastSchProgress;
        if (mMaxDistance > 0) {
            lastSchProgress = mCurrentDistance / mMaxDistance;
        } else {
            lastSchProgress = 0;
        }
        float maxDistance = mCalculateExpandDistanceCallback != null ? mCalculateExpandDistanceCallback.getVisibleWidth() : 0;
        mMaxDistance = maxDistance;
        if (maxDistance == 0) {
            return;
        }
        if ((expand && lastSchProgress == 1) || (!expand && lastSchProgress == 0)) {
            return;
        }
        mCurrentDistance = maxDistance * lastSchProgress;
        int time;
        if (expand) {
            time = (int) (SwipeExpandConstraintLayout.SNAP_DURATION * (1 - lastSchProgress));
        } else {
            time = (int) (SwipeExpandConstraintLayout.SNAP_DURATION * lastSchProgress);
        }
        resetSnapAnimator();
        mSnapAnimator.setFloatValues(mCurrentDistance, expand ? mMaxDistance : 0);
        mSnapAnimator.setDuration(time);
        mSnapAnimator.start();

    }

    /**
     * The listener receives every change from swipes, snaps and setExpandSch.
     */
    public void setOnExpandChangeListener(ExpandChangeListener onExpandChangeListener) {
        this.mOnExpandChangeListener = onExpandChangeListener;
    }
}
