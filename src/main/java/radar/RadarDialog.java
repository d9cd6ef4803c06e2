package radar;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wrap.TaggedHolder;
import recycler.ItemHolder;

/**
 * The radar map's layer picker: one row per layer. A row's tap goes to TaggedHolder's picker kind,
 * which hands the chosen layer to the listener's map view and dismisses the dialog.
 */
public final class RadarDialog extends Dialog {
    /** A TaggedHolder whose tag is the map view (_RadarWebView) that the rows choose a layer for. */
    public final Object listener;

    public RadarDialog(Context context, Object listener, CharSequence[] names) {
        super(context);
        this.listener = listener;
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        list.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
            @NonNull
            @Override
            public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                row.setPadding(padding, padding, padding, padding);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ItemHolder holder = new ItemHolder(row);
                holder.setClickHandler(new TaggedHolder(RadarDialog.this, 0));
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
                holder.payload = new RadarItem(position);
                ((TextView) holder.itemView).setText(names[position]);
            }

            @Override
            public int getItemCount() {
                return names.length;
            }
        });
        setContentView(list);
    }
}
