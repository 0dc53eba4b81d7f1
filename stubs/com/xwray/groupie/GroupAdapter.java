// Stand-in for Groupie's GroupAdapter (com.xwray.groupie), which no registry here serves: a
// RecyclerView adapter over a list of Items, each inflating its own layout (the view type).
package com.xwray.groupie;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;

public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> {
    private final List<Item<VH>> items = new ArrayList<>();
    private Item<VH> lastForType;

    @SuppressWarnings("unchecked")
    public void add(Item<? extends VH> item) {
        item.adapter = this;
        items.add((Item<VH>) item);
        notifyItemInserted(items.size() - 1);
    }

    public void remove(Item<? extends VH> item) {
        int i = items.indexOf(item);
        if (i < 0) return;
        items.remove(i);
        item.adapter = null;
        notifyItemRemoved(i);
    }

    public void clear() {
        for (Item<VH> item : items) item.adapter = null;
        items.clear();
        notifyDataSetChanged();
    }

    public Item<VH> getItem(int position) {
        return items.get(position);
    }

    void changed(Item<?> item, Object payload) {
        int i = items.indexOf(item);
        if (i >= 0) notifyItemChanged(i, payload);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        lastForType = items.get(position);
        return lastForType.getLayout();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Item<VH> item = lastForType;
        if (item == null || item.getLayout() != viewType) {
            for (Item<VH> i : items) if (i.getLayout() == viewType) item = i;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return item.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        items.get(position).bind(holder, position);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Unlike Groupie, whose adapter also hands its item click and long-click listeners to the
        // item's bind, this stub has no such listeners and binds with the payloads alone.
        items.get(position).bind(holder, position, payloads);
    }
}
