package fenvaro.lib.weather.ui_component.cos_view.nest_scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page root that turns a downward pull on its list, while the list is at its top, into a
 * refresh request. The pull moves the list down (damped) and reports its progress; letting go past
 * the trigger distance calls the listener's onTriggerUpdate.
 */
public class SwipeRefreshConstrainLayout extends ConstraintLayout {
    /** Receives the pull progress (0 = at rest, 1 = trigger distance) and the refresh request. */
    public interface OnTriggerUpdateListener {
        void onPullProgress(float progress);

        void onTriggerUpdate();
    }

    private RecyclerView target;
    private OnTriggerUpdateListener listener;
    private boolean dragUpEnable = false;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private float progress;

    public SwipeRefreshConstrainLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshConstrainLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshConstrainLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTargetRecyclerView(RecyclerView recyclerView) {
        this.target = recyclerView;
    }

    public void setOnTriggerUpdateListener(OnTriggerUpdateListener listener) {
        this.listener = listener;
    }

    /** Whether the page hints that it can be dragged up (set when it shows only its first card). */
    public void setDragUpEnable(boolean enable) {
        this.dragUpEnable = enable;
    }

    public boolean isDragUpEnable() {
        return dragUpEnable;
    }

    private float triggerDistance() {
        return 96.0F * getResources().getDisplayMetrics().density;
    }

    private boolean targetAtTop() {
        return target == null || !target.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && targetAtTop() && ev.getY() - downY > touchSlop) {
                    dragging = true;
                    downY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && ev.getActionMasked() == MotionEvent.ACTION_MOVE && targetAtTop()
                && ev.getY() - downY > touchSlop) {
            dragging = true;
            downY = ev.getY();
        }
        if (!dragging) {
            return super.onTouchEvent(ev) || ev.getActionMasked() == MotionEvent.ACTION_DOWN && targetAtTop();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE: {
                float offset = Math.max(0.0F, ev.getY() - downY) * 0.5F;
                setPull(offset / triggerDistance());
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean trigger = progress >= 1.0F && ev.getActionMasked() == MotionEvent.ACTION_UP;
                dragging = false;
                setPull(0.0F);
                if (trigger) {
                    triggerUpdate();
                }
                return true;
            }
            default:
                return true;
        }
    }

    private void setPull(float value) {
        progress = value;
        if (target != null) {
            target.setTranslationY(Math.min(value, 1.5F) * triggerDistance());
        }
        if (listener != null) {
            listener.onPullProgress(Math.min(value, 1.0F));
        }
    }

    /** Requests a refresh as a completed pull does. */
    public void triggerUpdate() {
        if (listener != null) {
            listener.onTriggerUpdate();
        }
    }
}
