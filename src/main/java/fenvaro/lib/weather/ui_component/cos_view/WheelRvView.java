/*
 * Turns a RecyclerView into a vertical picker. It uses fixed-height text rows, a LinearSnapHelper
 * that settles one row in the middle, and two rows of padding above and below so the first and
 * last rows can reach the middle. currentItem changes in three ways: read from the snapped row
 * when a scroll comes to rest, set by a tap, or set by setCurrentItem. After each change the rows
 * that are not current are faded to 0.4 alpha.
 */
package fenvaro.lib.weather.ui_component.cos_view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text rows: the row snapped to the middle is the current item. Five rows are
 * visible; the middle one is drawn at full opacity.
 */
public class WheelRvView extends RecyclerView {
    private static final int VISIBLE_ROWS = 5;
    private final ArrayList<String> data = new ArrayList<>();
    private final LinearLayoutManager layoutManager;
    private final LinearSnapHelper snapHelper = new LinearSnapHelper();
    /**
     * Row height is 40dp converted to pixels; the padding and the measured height are both derived
     * from it.
     */
    private final int rowHeight;
    private int currentItem;

    public WheelRvView(@NonNull Context context) {
        this(context, null);
    }

    public WheelRvView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelRvView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        layoutManager = new LinearLayoutManager(context, VERTICAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        // With integer division VISIBLE_ROWS / 2 is 2, so there are two rows of padding on each
        // side. Because clipToPadding is off, rows still draw inside the padding. This lets row 0
        // sit in the middle of the five visible slots.
        setPadding(0, rowHeight * (VISIBLE_ROWS / 2), 0, rowHeight * (VISIBLE_ROWS / 2));
        setAdapter(new WheelAdapter());
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // The snapped row becomes current only once scrolling stops; while the wheel
                // moves, the old row keeps full opacity.
                if (newState == SCROLL_STATE_IDLE) {
                    View snapped = snapHelper.findSnapView(layoutManager);
                    if (snapped != null) currentItem = getChildAdapterPosition(snapped);
                    refreshAlpha();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height is forced to exactly five rows, whatever the parent asks for; the width is
        // measured as usual.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(rowHeight * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    public void setNewData(List<String> items) {
        data.clear();
        data.addAll(items);
        getAdapter().notifyDataSetChanged();
        // Keeps the old index while it is still in range, otherwise clamps it to the last row; an
        // empty list gives 0.
        setCurrentItem(Math.min(currentItem, Math.max(0, data.size() - 1)));
    }

    public void setCurrentItem(int index) {
        // Any out-of-range index, including every index on an empty list, falls back to 0.
        if (index < 0 || index >= data.size()) index = 0;
        currentItem = index;
        // Offset 0 puts the row at the start of the padded content area, which is the middle slot.
        layoutManager.scrollToPositionWithOffset(index, 0);
        // Posted so the fade runs after the scroll has laid out the new rows; running it at once
        // would miss them.
        post(this::refreshAlpha);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void refreshAlpha() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setAlpha(getChildAdapterPosition(child) == currentItem ? 1f : 0.4f);
        }
    }

    private final class WheelAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tv.setTextColor(0xFF222222);
            return new ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(data.get(position));
            // Rows bound later during a scroll take their fade from here, because refreshAlpha
            // only reaches rows that are attached when it runs.
            holder.itemView.setAlpha(position == currentItem ? 1f : 0.4f);
            holder.itemView.setOnClickListener(v -> {
                // The position is read when the click happens, not captured at bind time, since
                // the holder may have been rebound to another row by then.
                int pos = holder.getBindingAdapterPosition();
                if (pos != NO_POSITION) {
                    currentItem = pos;
                    smoothScrollToPosition(pos);
                    refreshAlpha();
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
