/*
 * Shows a list of LanguageItem rows, each with a label and a local name, and passes taps to one
 * listener. The list is kept by reference, not copied, so a change to it shows only after the
 * caller notifies the adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kent.conversation.R;

import java.util.List;

/**
 * Rows of language labels and local names; a tap reports the list and the row's position.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    public interface OnItemSelectedListener {
        /**
         * The receiver gets the whole list with the position and looks up the chosen item itself.
         */
        void onItemSelected(List<LanguageItem> data, int position);
    }

    private final Context context;
    private final List<LanguageItem> items;
    /**
     * Null until set; taps before then do nothing.
     */
    private OnItemSelectedListener listener;

    public LanguageAdapter(Context context, List<LanguageItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_language, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LanguageItem item = items.get(position);
        holder.tvLabel.setText(item.getLabel());
        holder.tvLocalName.setText(item.getLocalName());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLabel;
        final TextView tvLocalName;

        ViewHolder(View view) {
            super(view);
            tvLabel = view.findViewById(R.id.tvLabel);
            tvLocalName = view.findViewById(R.id.tvLocalName);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is read at tap time, not when the holder is made, because one
                    // holder is reused for many positions.
                    listener.onItemSelected(items, getAdapterPosition());
                }
            });
        }
    }
}
